/*
 * DiffUtil callback for CharityProject lists. DiffUtil first pairs positions through
 * areItemsTheSame, which compares getId() values under ==. Only for matched pairs does it ask
 * areContentsTheSame, which applies e_2.c to the whole projects.
 */
package ua.com.wl.utils;

import androidx.recyclerview.widget.DiffUtil;

import com.facebook.appevents.ml.e_2;

import charity.CharityProject;

public final class CharityProjectDiff extends DiffUtil.ItemCallback<CharityProject> {
    public static final CharityProjectDiff INSTANCE = new CharityProjectDiff();

    @Override
    public boolean areContentsTheSame(CharityProject oldItem, CharityProject newItem) {
        e_2.i(oldItem, "oldItem");
        e_2.i(newItem, "newItem");
        return e_2.c(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(CharityProject oldItem, CharityProject newItem) {
        e_2.i(oldItem, "oldItem");
        e_2.i(newItem, "newItem");
        return oldItem.getId() == newItem.getId();
    }
}
