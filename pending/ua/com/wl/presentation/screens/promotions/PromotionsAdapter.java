package ua.com.wl.presentation.screens.promotions;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BindingViewHolder;
import app.callback.ActionCallback;
import app.jobs.ExtensionUtils;
import app.promotions.Promotion;

import binding.ItemPromotionBinding;

import com.afollestad.materialdialogs.utils.a_2;
import com.facebook.appevents.ml.e_2;

import kotlin.m_2;

import ua.com.wl.core.extensions.widgets.ViewExtensionsKt;
import ua.com.wl.presentation.views.adapters.PagedDataAdapter;
import ua.com.wl.utils.ImageUtilsKt;
import ua.com.wl.utils.PromotionItemDiff;
import ua.com.wl.utils.ScaleType;

public final class PromotionsAdapter extends PagedDataAdapter {
    public ActionCallback<? super Promotion, m_2> onPromotionClick;

    public final class PromotionItemViewHolder extends BindingViewHolder {
        /**
         * Kept so a recycled holder can cancel its own image load.
         */
        public com.bumptech.glide.request.c_2 imageRequest;

        public PromotionItemViewHolder(View v) {
            super(v);
        }

        @Override
        public void onRecycled() {
            // Clearing first stops a late image from landing on a holder that is now bound to
            // another promotion.
            com.bumptech.glide.request.c_2 current = this.imageRequest;
            if (current != null) {
                current.clear();
            }
            super.onRecycled();
        }

        @Override // app.adapter.BindingViewHolder
        public void onSafeBind(Object obj) {
            Promotion item = (Promotion) obj;
            e_2.i(item, "item");
            AppCompatImageView appCompatImageView = ((ItemPromotionBinding) this.binding).thumbImageView;
            e_2.g(appCompatImageView, "binding.thumbImageView");
            // Mask 28 sets bits 2 to 4, so the three zeros take their defaults. Only the URL and
            // CENTER_CROP are chosen here.
            this.imageRequest = ImageUtilsKt.loadImage$default(appCompatImageView, item.getImageUrl(), 0, 0, 0, ScaleType.CENTER_CROP, 28);
            // The click handler captures this bind's item and runs in the holder's coroutine
            // scope.
            ViewExtensionsKt.clicks$default(this.root, ExtensionUtils.toMillis(1), 0L, false, this.coroutineScope, new PromotionsAdapter$PromotionItemViewHolder$onSafeBind$1(PromotionsAdapter.this, item, null), 6);
        }
    }

    public PromotionsAdapter() {
        super(PromotionItemDiff.INSTANCE, null, null, 6);
    }

    @Override // ua.com.wl.presentation.views.adapters.PagedDataAdapter
    public RecyclerView.a0_2 t(ViewGroup parent, int i) {
        e_2.i(parent, "parent");
        // Each holder inflates item_promotion; the view type argument is not used.
        return new PromotionItemViewHolder(a_2.C(parent, ua.com.wl.dongustavo.R.layout.item_promotion));
    }
}
