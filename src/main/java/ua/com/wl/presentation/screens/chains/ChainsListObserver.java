/*
 * Reacts to each new chain list for a ChainsFragment. An empty list replaces any open dialog with
 * an attention message dialog. A non-empty list cancels the fragment's running selection job and
 * starts a new one through selectChain with the position given at construction.
 */
package ua.com.wl.presentation.screens.chains;

import androidx.lifecycle.Observer;

import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.appevents.ml.e_2;

import java.util.List;

import kotlinx.coroutines.Job;

import ua.com.wl.dongustavo.R;
import ua.com.wl.utils.DialogFactory;

public final class ChainsListObserver implements Observer {
    public final ChainsFragment fragment;
    public final int chainPosition;
    
    @Override
    public final void onChanged(Object t) {
        ChainsFragment fragment = this.fragment;
        int chainPosition = this.chainPosition;
        // Unchecked cast: the observed value must be a List, and it must not be null, or isEmpty
        // throws.
        List items = (List)t;
        int defaultChainId = ChainsFragment.DEFAULT_CHAIN_ID;

        e_2.i(fragment, "this$0");
        if (items.isEmpty()) {
            // The old dialog is dismissed first so that repeated empty updates do not stack
            // dialogs. The new dialog is stored back in fragment.dialog for the next update.
            MaterialDialog dialog = fragment.dialog;
            if (dialog != null) {
                 dialog.dismiss();
            }
            fragment.dialog = DialogFactory.showMessageDialog(fragment.requireContext(), fragment.getString(R.string.chains_attention_title), fragment.getString(R.string.chains_attention_message), false, false, null, null, null, null, 504);
        } else {
            // Cancelling the earlier job keeps only the latest list's selection running, so an
            // older pass cannot finish after a newer one.
            Job job = fragment.job;
            if (job != null) {
                job.cancel(null);
            }
            fragment.job = fragment.selectChain(chainPosition, items);
        }
    }
    
    public ChainsListObserver(ChainsFragment fragment, int chainPosition) {
        this.fragment = fragment;
        this.chainPosition = chainPosition;
    }
}
