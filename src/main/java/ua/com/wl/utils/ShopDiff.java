package ua.com.wl.utils;

import androidx.recyclerview.widget.DiffUtil;

import com.facebook.appevents.ml.e_2;

import app.model.Shop;

public final class ShopDiff extends DiffUtil.ItemCallback<Shop> {
    public static final ShopDiff INSTANCE = new ShopDiff();

    @Override
    public boolean areContentsTheSame(Shop oldItem, Shop newItem) {
        e_2.i(oldItem, "oldItem");
        e_2.i(newItem, "newItem");
        // isSelected is checked beyond the whole-item comparison, so a change in selection counts
        // as a content change.
        return e_2.c(oldItem, newItem) && oldItem.isSelected == newItem.isSelected;
    }

    @Override
    public boolean areItemsTheSame(Shop oldItem, Shop newItem) {
        e_2.i(oldItem, "oldItem");
        e_2.i(newItem, "newItem");
        return oldItem.id == newItem.id;
    }
}
