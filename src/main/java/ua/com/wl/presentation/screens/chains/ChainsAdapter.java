/*
 * Shows paged Chain items as thumbnail cards, inflating item_chain for each holder and comparing
 * items with ChainDiff. Binding an item loads its thumbnail and registers two click handlers: one
 * on the whole card and one on the info button. Both are ChainClick objects that differ only in
 * their boolean flag. Each holder keeps its image request, and the adapter clears it when
 * RecyclerView recycles the holder.
 */
package ua.com.wl.presentation.screens.chains;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import binding.ThumbCardBaseBinding;

import kotlin.jvm.functions.Function1;

import com.facebook.appevents.ml.e_2;

import app.jobs.ExtensionUtils;

import kotlin.Unit;

import app.model.Chain;

import ua.com.wl.core.extensions.widgets.ViewExtKt;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.views.adapters.PagedDataAdapter;
import ua.com.wl.utils.ImageUtilsKt;
import ua.com.wl.utils.ChainDiff;
import ua.com.wl.utils.ScaleType;

import viewholders.BaseViewHolder;

public final class ChainsAdapter extends PagedDataAdapter<Chain> {
    public Function1<? super Chain, Unit> onItemClickListener;
    public Function1<? super Chain, Unit> onInfoClickListener;
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        e_2.i(viewGroup, "parent");
        return new ChainItemViewHolder(com.afollestad.materialdialogs.utils.a_2.C(viewGroup, R.layout.item_chain));
    }
    
    public ChainsAdapter() {
        super(ChainDiff.INSTANCE);
    }
    
    public final class ChainItemViewHolder extends BaseViewHolder {
        /**
         * Holds the latest request started by onSafeBind, so recycle can cancel it before the view
         * shows another chain.
         */
        public com.bumptech.glide.request.Request imageRequest;
        
        @Override
        public void onSafeBind(Object object) {
            Chain chain = (Chain)object;
            e_2.i(chain, "item");
            AppCompatImageView imageView = ((ThumbCardBaseBinding)binding).thumbImageView;
            e_2.g(imageView, "binding.thumbImageView");
            // Replaces any earlier request reference, so only the newest load is cleared on
            // recycle.
            this.imageRequest = ImageUtilsKt.loadImage(imageView, chain.thumbImageUrl, 0, 0, 0, ScaleType.CENTER_CROP, 28);
            // The card listener gets toMillis(3) and true, while the info button gets toMillis(1)
            // and false. Both run in the holder's scope, and the ChainClick flag is false for the
            // card and true for the info button.
            ViewExtKt.clicks(itemView, ExtensionUtils.toMillis(3), 0L, true, scope,
                    new ChainClick(ChainsAdapter.this, chain, false), 2);
            AppCompatImageButton appCompatImageButton = ((ThumbCardBaseBinding)binding).infoButton;
            e_2.g(appCompatImageButton, "binding.infoButton");
            ViewExtKt.clicks(appCompatImageButton, ExtensionUtils.toMillis(1), 0L, false, scope,
                    new ChainClick(ChainsAdapter.this, chain, true), 6);
        }
        
        public ChainItemViewHolder(View itemView) {
            super(itemView);
        }
        
        public void recycle() {
            com.bumptech.glide.request.Request request = this.imageRequest;
            if (request != null) {
                request.clear();
            }
        }
    }

    /**
     * The cast holds because onCreateViewHolder only creates ChainItemViewHolder. Clearing here
     * stops a pending image from landing in a reused view.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        ((ChainItemViewHolder) holder).recycle();
    }
}
