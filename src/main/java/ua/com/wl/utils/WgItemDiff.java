package ua.com.wl.utils;

import androidx.recyclerview.widget.DiffUtil;

import offers2.Offer;

/** Offer rows: the same offer by id; its content changes with any field or its count. */
public final class WgItemDiff extends DiffUtil.ItemCallback<Offer> {
    public static final WgItemDiff INSTANCE = new WgItemDiff();

    @Override
    public boolean areItemsTheSame(Offer oldItem, Offer newItem) {
        return oldItem.id == newItem.id;
    }

    @Override
    public boolean areContentsTheSame(Offer oldItem, Offer newItem) {
        return oldItem.equals(newItem) && oldItem.sequence == newItem.sequence;
    }
}
