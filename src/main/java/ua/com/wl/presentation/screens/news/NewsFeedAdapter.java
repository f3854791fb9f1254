/*
 * Binds news articles into a paged RecyclerView list. Each row uses the item_news_feed layout, and
 * its holder puts the article into the row's data binding, starts a centre-cropped thumbnail load
 * and routes taps on the row to the public onItemClick callback. The adapter and holder share one
 * piece of per-row state, the thumbnail request. It is set on bind and cleared when RecyclerView
 * recycles the view, so a reused row does not keep a load started for its earlier article.
 */
package ua.com.wl.presentation.screens.news;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import news.NewsArticle;

import binding.ItemNewsFeedBinding;

import com.facebook.appevents.ml.e_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.jobs.ExtensionUtils;

import ua.com.wl.core.extensions.widgets.ViewExtKt;
import ua.com.wl.dongustavo.BR;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.views.adapters.PagedDataAdapter;
import ua.com.wl.utils.ImageUtilsKt;
import ua.com.wl.utils.ItemDiffCallback;
import ua.com.wl.utils.ScaleType;

import viewholders.BaseViewHolder;

public final class NewsFeedAdapter extends PagedDataAdapter {

    /**
     * Set by whoever owns the adapter and read at tap time, not at bind time, so replacing it
     * later also affects rows already bound; while it is null, taps do nothing.
     */
    public Function1<? super NewsArticle, Unit> onItemClick;

    public NewsFeedAdapter() {
        super(ItemDiffCallback.INSTANCE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        e_2.i(parent, "parent");
        // viewType is ignored, so every row gets the same item_news_feed layout and holder type.
        return new NewsItemViewHolder(com.afollestad.materialdialogs.utils.a_2.C(parent, R.layout.item_news_feed));
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        ((NewsItemViewHolder) holder).unbind();
    }

    public final class NewsItemViewHolder extends BaseViewHolder {

        /**
         * Latest thumbnail load for this row; each bind overwrites it, so unbind can clear only
         * the most recent one.
         */
        public com.bumptech.glide.request.Request thumbRequest;

        public NewsItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onSafeBind(Object o) {
            NewsArticle item = (NewsArticle) o;
            e_2.i(item, "item");
            this.binding.setVariable(BR.item, item);

            AppCompatImageView appCompatImageView = ((ItemNewsFeedBinding) this.binding).thumbImageView;
            e_2.g(appCompatImageView, "binding.thumbImageView");
            this.thumbRequest = ImageUtilsKt.loadImage(appCompatImageView, item.getImage(), 0, 0, 0, ScaleType.CENTER_CROP, 28);
            // The tap handler captures the article from this bind and is tied to the holder's
            // scope.
            ViewExtKt.clicks(this.rootView, ExtensionUtils.toMillis(1), 0L, false, this.scope, (unit, continuation) -> {
                if (onItemClick != null) onItemClick.invoke(item);
                return Unit.INSTANCE;
            }, 6);
        }

        // Cancels the pending thumbnail load before the holder is reused.
        public void unbind() {
            com.bumptech.glide.request.Request request = this.thumbRequest;
            if (request != null) {
                request.clear();
            }
        }
    }
}
