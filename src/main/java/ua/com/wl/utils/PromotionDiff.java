package ua.com.wl.utils;

import androidx.recyclerview.widget.DiffUtil;

import com.facebook.appevents.ml.e_2;

import promotions.Promotion;

/**
 * DiffUtil callback for Promotion lists. Promotions are paired by getId() under ==, and a pair
 * counts as unchanged only when e_2.c holds for the whole promotions.
 */
public final class PromotionDiff extends DiffUtil.ItemCallback<Promotion> {
    public static final PromotionDiff INSTANCE = new PromotionDiff();

    @Override
    public boolean areContentsTheSame(Promotion oldItem, Promotion newItem) {
        e_2.i(oldItem, "oldItem");
        e_2.i(newItem, "newItem");
        return e_2.c(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(Promotion oldItem, Promotion newItem) {
        e_2.i(oldItem, "oldItem");
        e_2.i(newItem, "newItem");
        return oldItem.getId() == newItem.getId();
    }
}
