/*
 * Displays news articles in a single-layout list, with each row loading the article image and
 * handling taps. Rows keep the image request they started so that recycling can clear it. That
 * stops a reused row from receiving a late image for a previous article.
 */
package ua.com.wl.presentation.screens.home;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import binding.BaseCardBinding;

import com.facebook.appevents.ml.e_2;

import app.jobs.ExtensionUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import news.NewsArticle;

import ua.com.wl.core.extensions.widgets.ViewExtKt;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.views.adapters.PagedDataAdapter;
import ua.com.wl.utils.ImageUtilsKt;
import ua.com.wl.utils.ItemDiffCallback;
import ua.com.wl.utils.ScaleType;

import viewholders.BaseViewHolder;

public final class NewsFeedAdapter extends PagedDataAdapter {
    public Function1<? super NewsArticle, Unit> onItemClick;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        e_2.i(parent, "parent");
        // Every row uses item_news_feed_home, so viewType is ignored.
        return new NewsItemViewHolder(com.afollestad.materialdialogs.utils.a_2.C(parent, R.layout.item_news_feed_home));
    }

    public NewsFeedAdapter() {
        super(ItemDiffCallback.INSTANCE);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        ((NewsItemViewHolder) holder).onViewRecycled();
    }

    public final class NewsItemViewHolder extends BaseViewHolder {
        /**
         * Set on each bind and null until the first one; read by onViewRecycled.
         */
        public com.bumptech.glide.request.Request imageRequest;

        public NewsItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onSafeBind(Object item) {
            NewsArticle article = (NewsArticle) item;
            e_2.i(article, "item");
            AppCompatImageView appCompatImageView = ((BaseCardBinding) binding).iconView;
            e_2.g(appCompatImageView, "binding.thumbImageView");
            // The returned request replaces any earlier one without clearing it; clearing happens
            // only in onViewRecycled.
            this.imageRequest = ImageUtilsKt.loadImage(appCompatImageView, article.getImage(), 0, 0, 0, ScaleType.CENTER_CROP, 28);
            // Each tap builds a NewsItemClickHandler for this article and invokes it with the root
            // view and the coroutine continuation.
            ViewExtKt.clicks(rootView, ExtensionUtils.toMillis(1), 0L, false, scope, (unit, continuation) -> new NewsItemClickHandler(NewsFeedAdapter.this, article).invoke(rootView, (kotlin.coroutines.Continuation<? super Unit>) continuation), 6);
        }

        public void onViewRecycled() {
            com.bumptech.glide.request.Request request = this.imageRequest;
            // Null when the holder is recycled before any bind.
            if (request != null) {
                request.clear();
            }
        }
    }
}
