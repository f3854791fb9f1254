package ua.com.wl.presentation.screens.chains;

import androidx.lifecycle.Observer;

import com.afollestad.materialdialogs.c_2;
import com.facebook.appevents.ml.e_2;

import java.util.List;

import kotlin.reflect.p_2;

import kotlinx.coroutines.b1_2;
import kotlinx.coroutines.f1_2;

import ua.com.wl.dongustavo.R;
import ua.com.wl.utils.DialogFactory;

/**
 * Reacts to the chain list for the position it was created with.
 */
public final class ChainsListObserver implements Observer {
    public final ChainsFragment fragment;
    public final int chainPosition;
    
    @Override
    public final void onChanged(Object t) {
        ChainsFragment fragment = this.fragment;
        int chainPosition = this.chainPosition;
        List items = (List)t;
        int defaultChainId = ChainsFragment.DEFAULT_CHAIN_ID;

        e_2.i(fragment, "this$0");
        // An empty list dismisses any open attention dialog before showing a new one, so the
        // fragment keeps a reference to only one dialog.
        if (items.isEmpty()) {
            c_2 dialog = fragment.dialog;
            if (dialog != null) {
                 dialog.dismiss();
            }
            fragment.dialog = DialogFactory.show(fragment.n0(), fragment.A(R.string.chains_attention_title), fragment.A(R.string.chains_attention_message), false, false, null, null, null, null, 504);
        } else {
            // Any earlier job held in viewModelFactory is passed to b1_2.a_2.a before the field is
            // overwritten with the new job.
            b1_2 job = fragment.viewModelFactory;
            if (job != null) {
                b1_2.a_2.a(job, null, 1, null);
            }
            b1_2 launchedJob = fragment.viewModelFactory = p_2.g0(com.facebook.internal.e_2.G(fragment), null, null, new ChainsFragment$onItemClickHandler$1$1(fragment, chainPosition, null), 3, null);
            // The completion handler keeps the items from this emission, not from any later one.
            ChainsFragment$onItemClickHandler$1$2 completionHandler = new ChainsFragment$onItemClickHandler$1$2(fragment, items);
            ((f1_2)launchedJob).o(completionHandler);
        }
    }
    
    public ChainsListObserver(ChainsFragment fragment, int chainPosition) {
        this.fragment = fragment;
        this.chainPosition = chainPosition;
    }
}
