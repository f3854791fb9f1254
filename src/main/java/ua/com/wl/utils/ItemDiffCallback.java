/*
 * DiffUtil item callback for NewsArticle lists: two items are the same entry when their getId
 * values compare equal with ==, and their contents match when e_2.c returns true for the pair.
 * INSTANCE is one shared object that holds no state.
 */
package ua.com.wl.utils;

import androidx.recyclerview.widget.DiffUtil;

import com.facebook.appevents.ml.e_2;

import news.NewsArticle;

/**
 * Diff callback for items.
 */
public final class ItemDiffCallback extends DiffUtil.ItemCallback<NewsArticle> {

    public static final ItemDiffCallback INSTANCE = new ItemDiffCallback();

    @Override
    public boolean areContentsTheSame(NewsArticle oldItem, NewsArticle newItem) {
        return e_2.c(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(NewsArticle oldItem, NewsArticle newItem) {
        return oldItem.getId() == newItem.getId();
    }
}
