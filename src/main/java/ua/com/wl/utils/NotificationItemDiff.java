/*
 * DiffUtil callback for notification history rows, which are either list items or date separators.
 * Rows count as the same item only when both are of one kind and their payloads match under e_2.c:
 * the wrapped item for list rows, getDate() for separators. Contents are then compared with e_2.c
 * on the whole rows.
 */
package ua.com.wl.utils;

import androidx.recyclerview.widget.DiffUtil;

import com.facebook.appevents.ml.e_2;

import ua.com.wl.presentation.screens.history.notifications.HistoryItem;

public final class NotificationItemDiff extends DiffUtil.ItemCallback<HistoryItem> {
    public static final NotificationItemDiff INSTANCE = new NotificationItemDiff();

    @Override
    public boolean areItemsTheSame(HistoryItem oldItem, HistoryItem newItem) {
        e_2.i(oldItem, "oldItem");
        e_2.i(newItem, "newItem");
        if (oldItem instanceof HistoryItem.ListItem && newItem instanceof HistoryItem.ListItem) {
            return e_2.c(((HistoryItem.ListItem) oldItem).getItem(), ((HistoryItem.ListItem) newItem).getItem());
        }
        if (oldItem instanceof HistoryItem.SeparatorItem && newItem instanceof HistoryItem.SeparatorItem) {
            return e_2.c(((HistoryItem.SeparatorItem) oldItem).getDate(), ((HistoryItem.SeparatorItem) newItem).getDate());
        }
        // A list row and a separator, in either order, never count as the same item, so switching
        // kinds at a position is shown as a remove plus an insert.
        return false;
    }

    @Override
    public boolean areContentsTheSame(HistoryItem oldItem, HistoryItem newItem) {
        e_2.i(oldItem, "oldItem");
        e_2.i(newItem, "newItem");
        return e_2.c(oldItem, newItem);
    }
}
