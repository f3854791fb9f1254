/*
 * Tells a list diff that two feed items are the same row when their ids match, and that the row is
 * unchanged while the data-class equality of id, both names and registeredAt holds.
 */
package ua.com.wl.utils;

import androidx.recyclerview.widget.DiffUtil;

import userfeed.UserFeedItem;

public final class ConsumerReferralDiffCallback extends DiffUtil.ItemCallback<UserFeedItem> {
    /**
     * One shared instance, since the callback keeps no state.
     */
    public static final ConsumerReferralDiffCallback INSTANCE = new ConsumerReferralDiffCallback();

    @Override
    public boolean areItemsTheSame(UserFeedItem oldItem, UserFeedItem newItem) {
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public boolean areContentsTheSame(UserFeedItem oldItem, UserFeedItem newItem) {
        return oldItem.equals(newItem);
    }
}
