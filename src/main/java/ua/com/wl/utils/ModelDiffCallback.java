/*
 * DiffUtil item callback for Booking lists: identity is decided by id alone. Contents match only
 * when e_2.c returns true and position is also equal, so a booking whose position changes is
 * reported as changed.
 */
package ua.com.wl.utils;

import androidx.recyclerview.widget.DiffUtil;

import com.facebook.appevents.ml.e_2;

import booking.Booking;

/**
 * Diff callback for bookings.
 */
public final class ModelDiffCallback extends DiffUtil.ItemCallback<Booking> {

    public static final ModelDiffCallback INSTANCE = new ModelDiffCallback();

    @Override
    public boolean areContentsTheSame(Booking oldItem, Booking newItem) {
        return e_2.c(oldItem, newItem) && oldItem.position == newItem.position;
    }

    @Override
    public boolean areItemsTheSame(Booking oldItem, Booking newItem) {
        return oldItem.id == newItem.id;
    }
}
