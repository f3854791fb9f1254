package ua.com.wl.presentation.screens.home

import android.view.View
import news.NewsArticle

/**
 * Passes [item] to the adapter's item click callback, if one is set.
 */
class NewsItemClickHandler(
    private val adapter: NewsFeedAdapter,
    private val item: NewsArticle
) {
    suspend operator fun invoke(view: View) {
        // The callback is read at click time, so one set later still applies.
        adapter.onItemClick?.invoke(item)
    }
}
