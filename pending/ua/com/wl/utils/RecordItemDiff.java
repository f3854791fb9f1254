/*
 * Shared DiffUtil callback for RecordItem pairs. Method b matches items by getId() under ==, and a
 * applies e_2.c to the two whole records.
 */
package ua.com.wl.utils;

import androidx.recyclerview.widget.DiffUtil;

import com.facebook.appevents.ml.e_2;

import records.RecordItem;

public final class RecordItemDiff extends DiffUtil.ItemCallback<RecordItem> {
    public static final RecordItemDiff INSTANCE = new RecordItemDiff();

    @Override
    public boolean a(RecordItem oldItem, RecordItem newItem) {
        e_2.i(oldItem, "oldItem");
        e_2.i(newItem, "newItem");
        return e_2.c(oldItem, newItem);
    }

    @Override
    public boolean b(RecordItem oldItem, RecordItem newItem) {
        e_2.i(oldItem, "oldItem");
        e_2.i(newItem, "newItem");
        return oldItem.getId() == newItem.getId();
    }
}
