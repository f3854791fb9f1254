package ua.com.wl.utils;

import androidx.recyclerview.widget.DiffUtil;

import com.facebook.appevents.ml.e_2;

import app.orders.SimpleOrderDto;

public final class OrderItemDiff extends DiffUtil.ItemCallback<SimpleOrderDto> {
    /**
     * Stateless shared DiffUtil callback for SimpleOrderDto lists. Orders are paired by getId()
     * under ==, and a paired order is rebound unless e_2.c holds for the whole objects.
     */
    public static final OrderItemDiff INSTANCE = new OrderItemDiff();

    @Override
    public boolean areContentsTheSame(SimpleOrderDto oldItem, SimpleOrderDto newItem) {
        e_2.i(oldItem, "oldItem");
        e_2.i(newItem, "newItem");
        return e_2.c(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(SimpleOrderDto oldItem, SimpleOrderDto newItem) {
        e_2.i(oldItem, "oldItem");
        e_2.i(newItem, "newItem");
        return oldItem.getId() == newItem.getId();
    }
}
