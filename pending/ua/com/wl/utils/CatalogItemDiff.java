/*
 * Shared callback comparing CatalogItem pairs for RecyclerView's DiffUtil: a holds when e_2.c
 * holds for the two whole items, and b holds when both getId() values are equal under ==.
 */
package ua.com.wl.utils;

import androidx.recyclerview.widget.DiffUtil;

import com.facebook.appevents.ml.e_2;

import catalog.CatalogItem;

public final class CatalogItemDiff extends DiffUtil.ItemCallback<CatalogItem> {
    /**
     * The class holds no state, so the single INSTANCE can be passed to every list that shows
     * these items.
     */
    public static final CatalogItemDiff INSTANCE = new CatalogItemDiff();

    @Override
    public boolean a(CatalogItem oldItem, CatalogItem newItem) {
        e_2.i(oldItem, "oldItem");
        e_2.i(newItem, "newItem");
        return e_2.c(oldItem, newItem);
    }

    @Override
    public boolean b(CatalogItem oldItem, CatalogItem newItem) {
        e_2.i(oldItem, "oldItem");
        e_2.i(newItem, "newItem");
        return oldItem.getId() == newItem.getId();
    }
}
