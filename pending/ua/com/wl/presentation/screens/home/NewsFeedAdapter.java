package ua.com.wl.presentation.screens.home;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import binding.BaseCardBinding;

import com.facebook.appevents.ml.e_2;

import app.jobs.ExtensionUtils;

import functions.ActionCallback;

import kotlin.m_2;

import news.NewsArticle;

import ua.com.wl.core.extensions.widgets.ViewExtensionsKt;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.views.adapters.PagedDataAdapter;
import ua.com.wl.utils.ImageUtilsKt;
import ua.com.wl.utils.ItemDiffCallback;
import ua.com.wl.utils.ScaleType;

import viewholder.BaseViewHolder;

/**
 * A single-row-type adapter. t ignores viewType and always inflates item_news_feed_home.
 */
public final class NewsFeedAdapter extends PagedDataAdapter {
    public ActionCallback<? super NewsArticle, m_2> onItemClick;

    @Override
    public RecyclerView.a0_2 t(ViewGroup parent, int viewType) {
        e_2.i(parent, "parent");
        return new NewsItemViewHolder(com.afollestad.materialdialogs.utils.a_2.C(parent, R.layout.item_news_feed_home));
    }

    public NewsFeedAdapter() {
        super(ItemDiffCallback.INSTANCE, null, null, 6);
    }

    public final class NewsItemViewHolder extends BaseViewHolder {
        public com.bumptech.glide.request.c_2 imageRequest;

        public NewsItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onSafeBind(Object item) {
            NewsArticle article = (NewsArticle) item;
            e_2.i(article, "item");
            AppCompatImageView appCompatImageView = ((BaseCardBinding) binding).thumbImageView;
            e_2.g(appCompatImageView, "binding.thumbImageView");
            // The request is kept so onViewRecycled can clear the load started for this article.
            this.imageRequest = ImageUtilsKt.loadImage(appCompatImageView, article.getImageUrl(), 0, 0, 0, ScaleType.CENTER_CROP, 28);
            // The click handler captures this bind's article, so each bind reports the item now
            // shown.
            ViewExtensionsKt.clicks(itemRoot, ExtensionUtils.toMillis(1), 0L, false, scope, new HomeNewsFeedAdapter$NewsItemViewHolder$onSafeBind$1(NewsFeedAdapter.this, article, null), 6);
        }

        @Override
        public void onViewRecycled() {
            // The request is cleared before the base class handles recycling.
            com.bumptech.glide.request.c_2 request = this.imageRequest;
            if (request != null) {
                request.clear();
            }
            super.onViewRecycled();
        }
    }
}
