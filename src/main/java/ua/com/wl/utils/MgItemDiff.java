/*
 * A list diff callback that matches progress rows by id and redraws a row only when equals reports
 * a change.
 */
package ua.com.wl.utils;

import androidx.recyclerview.widget.DiffUtil;

import rubric.RubricProgressData;

/** An order's promotions: the same promotion by id, unchanged while equal. */
public final class MgItemDiff extends DiffUtil.ItemCallback<RubricProgressData> {
    /**
     * One static instance, shared by callers, since the callback keeps no state.
     */
    public static final MgItemDiff INSTANCE = new MgItemDiff();

    @Override
    public boolean areItemsTheSame(RubricProgressData oldItem, RubricProgressData newItem) {
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public boolean areContentsTheSame(RubricProgressData oldItem, RubricProgressData newItem) {
        return oldItem.equals(newItem);
    }
}
