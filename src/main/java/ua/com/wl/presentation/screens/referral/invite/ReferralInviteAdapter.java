/*
 * Paged list adapter for consumer referral rows. Each holder wraps the view built for
 * item_consumer_referrals and binds a UserFeedItem to the layout. ConsumerReferralDiffCallback is
 * handed to the paged base class for item comparisons.
 */
package ua.com.wl.presentation.screens.referral.invite;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.utils.a_2;

import userfeed.UserFeedItem;

import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.views.adapters.PagedDataAdapter;
import ua.com.wl.utils.ConsumerReferralDiffCallback;

import viewholders.BaseViewHolder;

public final class ReferralInviteAdapter extends PagedDataAdapter {

    /**
     * Display only: this holder registers no listeners.
     */
    public final class ReferralInviteViewHolder extends BaseViewHolder {
        public ReferralInviteViewHolder(View rootView) {
            super(rootView);
        }

        @Override
        public void onSafeBind(Object item) {
            // Binds to layout variable id 4. The item must be a UserFeedItem, or the cast throws
            // ClassCastException.
            binding.setVariable(4, (UserFeedItem) item);
        }
    }

    public ReferralInviteAdapter() {
        // Passes the diff callback up to the paged base class.
        super(ConsumerReferralDiffCallback.INSTANCE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReferralInviteViewHolder(a_2.C(parent, R.layout.item_consumer_referrals));
    }
}
