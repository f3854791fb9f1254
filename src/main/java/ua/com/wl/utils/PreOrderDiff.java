package ua.com.wl.utils;

import androidx.recyclerview.widget.DiffUtil;

import com.facebook.appevents.ml.e_2;

import preorder.PreOrderDto;

/**
 * DiffUtil callback for PreOrderDto lists. areItemsTheSame pairs rows whose getId() values are
 * equal under ==. areContentsTheSame, which DiffUtil asks only for those pairs, applies e_2.c to
 * the two whole objects.
 */
public final class PreOrderDiff extends DiffUtil.ItemCallback<PreOrderDto> {
    public static final PreOrderDiff INSTANCE = new PreOrderDiff();

    @Override
    public boolean areContentsTheSame(PreOrderDto oldItem, PreOrderDto newItem) {
        e_2.i(oldItem, "oldItem");
        e_2.i(newItem, "newItem");
        return e_2.c(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(PreOrderDto oldItem, PreOrderDto newItem) {
        e_2.i(oldItem, "oldItem");
        e_2.i(newItem, "newItem");
        return oldItem.getId() == newItem.getId();
    }
}
