/*
 * Shared DiffUtil callback for Entry pairs. Method a applies e_2.c to the whole items, and b
 * applies it to their id fields.
 */
package ua.com.wl.utils;

import androidx.recyclerview.widget.DiffUtil;

import com.facebook.appevents.ml.e_2;

import entries.Entry;

public final class EntryDiff extends DiffUtil.ItemCallback<Entry> {
    public static final EntryDiff INSTANCE = new EntryDiff();

    @Override
    public boolean a(Entry oldItem, Entry newItem) {
        e_2.i(oldItem, "oldItem");
        e_2.i(newItem, "newItem");
        return e_2.c(oldItem, newItem);
    }

    @Override
    public boolean b(Entry oldItem, Entry newItem) {
        e_2.i(oldItem, "oldItem");
        e_2.i(newItem, "newItem");
        // The ids go through e_2.c rather than ==, unlike the getId() checks in the sibling
        // callbacks.
        return e_2.c(oldItem.id, newItem.id);
    }
}
