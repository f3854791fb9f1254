/*
 * DiffUtil callback for CityFilterWrapper lists. Rows are paired when their id fields are equal
 * under ==. A paired row is rebound unless e_2.c holds for the whole wrappers.
 */
package ua.com.wl.utils;

import androidx.recyclerview.widget.DiffUtil;

import com.facebook.appevents.ml.e_2;

import ua.com.wl.presentation.screens.establishments.filter.CityFilterWrapper;

public final class FilterItemDiff extends DiffUtil.ItemCallback<CityFilterWrapper> {
    public static final FilterItemDiff INSTANCE = new FilterItemDiff();

    @Override
    public boolean areContentsTheSame(CityFilterWrapper oldItem, CityFilterWrapper newItem) {
        e_2.i(oldItem, "oldItem");
        e_2.i(newItem, "newItem");
        return e_2.c(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(CityFilterWrapper oldItem, CityFilterWrapper newItem) {
        e_2.i(oldItem, "oldItem");
        e_2.i(newItem, "newItem");
        return oldItem.id == newItem.id;
    }
}
