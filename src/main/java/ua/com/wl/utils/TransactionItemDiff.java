/*
 * DiffUtil callback for transaction history rows, which are either list items or date separators.
 * Rows are the same item only when both are of one kind and their payloads match under e_2.c: the
 * wrapped item for list rows, getDate() for separators. Contents use e_2.c on the whole rows.
 */
package ua.com.wl.utils;

import androidx.recyclerview.widget.DiffUtil;

import com.facebook.appevents.ml.e_2;

import ua.com.wl.presentation.screens.history.transactions.TransactionItem;

public final class TransactionItemDiff extends DiffUtil.ItemCallback<TransactionItem> {
    public static final TransactionItemDiff INSTANCE = new TransactionItemDiff();

    @Override
    public boolean areItemsTheSame(TransactionItem oldItem, TransactionItem newItem) {
        e_2.i(oldItem, "oldItem");
        e_2.i(newItem, "newItem");
        if (oldItem instanceof TransactionItem.ListItem && newItem instanceof TransactionItem.ListItem) {
            return e_2.c(((TransactionItem.ListItem) oldItem).getItem(), ((TransactionItem.ListItem) newItem).getItem());
        }
        if (oldItem instanceof TransactionItem.SeparatorItem && newItem instanceof TransactionItem.SeparatorItem) {
            return e_2.c(((TransactionItem.SeparatorItem) oldItem).getDate(), ((TransactionItem.SeparatorItem) newItem).getDate());
        }
        // Mixed kinds, a list row against a separator, are never the same item, so DiffUtil treats
        // the change as a removal and an insertion.
        return false;
    }

    @Override
    public boolean areContentsTheSame(TransactionItem oldItem, TransactionItem newItem) {
        e_2.i(oldItem, "oldItem");
        e_2.i(newItem, "newItem");
        // DiffUtil asks for this only after areItemsTheSame returned true for the pair.
        return e_2.c(oldItem, newItem);
    }
}
