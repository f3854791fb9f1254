package ua.com.wl.utils;

import androidx.recyclerview.widget.DiffUtil;

import com.facebook.appevents.ml.e_2;

import order.OrderItem;

public final class OrderItemDiff extends DiffUtil.ItemCallback<OrderItem> {
    public static final OrderItemDiff INSTANCE = new OrderItemDiff();

    @Override
    public boolean areContentsTheSame(OrderItem oldItem, OrderItem newItem) {
        e_2.i(oldItem, "oldItem");
        e_2.i(newItem, "newItem");
        // A status change counts as a content change on top of the whole-item comparison.
        return e_2.c(oldItem, newItem) && oldItem.status == newItem.status;
    }

    @Override
    public boolean areItemsTheSame(OrderItem oldItem, OrderItem newItem) {
        e_2.i(oldItem, "oldItem");
        e_2.i(newItem, "newItem");
        // Items match by id alone.
        return oldItem.id == newItem.id;
    }
}
