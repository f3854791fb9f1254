/*
 * DiffUtil item callback for RecyclerView lists of CouponResponse entries, shared through the
 * INSTANCE singleton.
 */
package ua.com.wl.utils;

import androidx.recyclerview.widget.DiffUtil;

import com.facebook.appevents.ml.e_2;

import app.coupon.CouponResponse;

public final class ItemDiffCallback2 extends DiffUtil.ItemCallback {
    public static final ItemDiffCallback2 INSTANCE = new ItemDiffCallback2();

    @Override
    public boolean areContentsTheSame(Object obj, Object obj2) {
        CouponResponse oldItem = (CouponResponse) obj;
        CouponResponse newItem = (CouponResponse) obj2;
        e_2.i(oldItem, "oldItem");
        e_2.i(newItem, "newItem");
        return e_2.c(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(Object obj, Object obj2) {
        CouponResponse oldItem = (CouponResponse) obj;
        CouponResponse newItem = (CouponResponse) obj2;
        e_2.i(oldItem, "oldItem");
        e_2.i(newItem, "newItem");
        // Identity rests on the coupon id alone, so an edited coupon with the same id counts as
        // the same row. DiffUtil then asks areContentsTheSame whether that row needs rebinding.
        return oldItem.getId() == newItem.getId();
    }
}
