/*
 * Displays paged promotions as rows with a thumbnail and a click handler. Each row holder starts a
 * Glide image load while binding and keeps the returned request. When the RecyclerView recycles a
 * holder, onViewRecycled clears that request, so a reused view does not later receive the previous
 * promotion's image. Items are compared by PromotionDiff through the paged base adapter.
 */
package ua.com.wl.presentation.screens.promotions;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.jobs.ExtensionUtils;
import promotions.Promotion;

import binding.ItemPromotionBinding;

import com.afollestad.materialdialogs.utils.a_2;
import com.facebook.appevents.ml.e_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ua.com.wl.core.extensions.widgets.ViewExtKt;
import ua.com.wl.presentation.views.adapters.PagedDataAdapter;
import ua.com.wl.utils.ImageUtilsKt;
import ua.com.wl.utils.PromotionDiff;

import viewholders.BaseViewHolder;
import ua.com.wl.utils.ScaleType;

public final class PromotionsAdapter extends PagedDataAdapter {
    public Function1<? super Promotion, Unit> onPromotionClick;

    public final class PromotionItemViewHolder extends BaseViewHolder {
        /**
         * The last image load started by this holder; null until the first bind.
         */
        public com.bumptech.glide.request.Request imageRequest;

        public PromotionItemViewHolder(View v) {
            super(v);
        }

        public void onRecycled() {
            com.bumptech.glide.request.Request current = this.imageRequest;
            if (current != null) {
                current.clear();
            }
        }

        @Override
        public void onSafeBind(Object obj) {
            Promotion item = (Promotion) obj;
            e_2.i(item, "item");
            AppCompatImageView appCompatImageView = ((ItemPromotionBinding) this.binding).thumbImageView;
            e_2.g(appCompatImageView, "binding.thumbImageView");
            // Storing the request replaces the previous one, so only the latest load is cleared on
            // recycle.
            this.imageRequest = ImageUtilsKt.loadImage(appCompatImageView, item.getImage(), 0, 0, 0, ScaleType.CENTER_CROP, 28);
            // The click handler receives this adapter and the bound item, and runs in the holder's
            // scope.
            ViewExtKt.clicks(this.rootView, ExtensionUtils.toMillis(1), 0L, false, this.scope, new PromotionClick(PromotionsAdapter.this, item), 6);
        }
    }

    public PromotionsAdapter() {
        super(PromotionDiff.INSTANCE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        e_2.i(parent, "parent");
        // viewType is ignored and every row uses the same layout and holder, which is what lets
        // onViewRecycled cast every holder to PromotionItemViewHolder.
        return new PromotionItemViewHolder(a_2.C(parent, ua.com.wl.dongustavo.R.layout.item_promotion));
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        ((PromotionItemViewHolder) holder).onRecycled();
    }
}
