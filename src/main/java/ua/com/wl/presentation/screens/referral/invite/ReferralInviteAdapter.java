package ua.com.wl.presentation.screens.referral.invite;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.utils.a_2;

import binding.TransactionItemBindingBase;

import referrals.ConsumerReferral;

import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.views.adapters.PagedDataAdapter;
import ua.com.wl.utils.ConsumerReferralDiffCallback;

import viewholders.BaseViewHolder;

/**
 * Paged list of ConsumerReferral rows. ConsumerReferralDiffCallback decides which rows changed
 * across page loads.
 */
public final class ReferralInviteAdapter extends PagedDataAdapter {

    /**
     * Referral rows use the TransactionItemBindingBase binding type. The holder adds no bind code
     * of its own.
     */
    public final class ReferralInviteViewHolder extends BaseViewHolder<TransactionItemBindingBase, ConsumerReferral> {
        public ReferralInviteViewHolder(View rootView) {
            super(rootView);
        }
    }

    public ReferralInviteAdapter() {
        super(ConsumerReferralDiffCallback.INSTANCE, null, null, 6);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReferralInviteViewHolder(a_2.C(parent, R.layout.item_consumer_referrals));
    }
}
