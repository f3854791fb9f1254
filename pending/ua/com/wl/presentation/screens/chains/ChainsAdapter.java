package ua.com.wl.presentation.screens.chains;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import binding.ThumbCardBaseBinding;

import callback.ActionCallback;

import com.facebook.appevents.ml.e_2;

import app.jobs.ExtensionUtils;

import kotlin.m_2;

import app.model.Chain;

import ua.com.wl.core.extensions.widgets.ViewExtensionsKt;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.views.adapters.PagedDataAdapter;
import ua.com.wl.utils.ImageUtilsKt;
import ua.com.wl.utils.ItemDiffCallback;
import ua.com.wl.utils.ScaleType;

import viewholder.BindingViewHolder;

/**
 * A paged list of chains. Both click handlers in each holder receive this adapter and the chain
 * that is bound.
 */
public final class ChainsAdapter extends PagedDataAdapter {
    public ActionCallback<? super Chain, m_2> onItemClickListener;
    public ActionCallback<? super Chain, m_2> onInfoClickListener;
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        e_2.i(viewGroup, "parent");
        return new ChainItemViewHolder(com.afollestad.materialdialogs.utils.a_2.C(viewGroup, R.layout.item_chain));
    }
    
    public ChainsAdapter() {
        super(ItemDiffCallback.INSTANCE, null, null, 6);
    }
    
    public final class ChainItemViewHolder extends BindingViewHolder {
        public com.bumptech.glide.request.c_2 imageRequest;
        
        @Override
        public void onSafeBind(Object object) {
            Chain chain = (Chain)object;
            e_2.i(chain, "item");
            AppCompatImageView imageView = ((ThumbCardBaseBinding)binding).thumbImageView;
            e_2.g(imageView, "binding.thumbImageView");
            // The request is kept so that recycle can clear it later.
            this.imageRequest = ImageUtilsKt.loadImage(imageView, chain.thumbImageUrl, 0, 0, 0, ScaleType.CENTER_CROP, 28);
            // Item clicks and info-button clicks pass different values to toMillis (3 and 1) and
            // different flags. Both handlers capture the chain bound now.
            ViewExtensionsKt.clicks(itemView, ExtensionUtils.toMillis(3), 0L, true, scope,
                    new ChainsAdapter$ChainItemViewHolder$onSafeBind$1(ChainsAdapter.this, chain, null), 2);
            AppCompatImageButton appCompatImageButton = ((ThumbCardBaseBinding)binding).infoButton;
            e_2.g(appCompatImageButton, "binding.infoButton");
            ViewExtensionsKt.clicks(appCompatImageButton, ExtensionUtils.toMillis(1), 0L, false, scope,
                    new ChainsAdapter$ChainItemViewHolder$onSafeBind$2(ChainsAdapter.this, chain, null), 6);
        }
        
        public ChainItemViewHolder(View itemView) {
            super(itemView);
        }
        
        /**
         * Clears the request stored by the last bind before the base recycle runs. The field stays
         * null if the holder was never bound.
         */
        @Override
        public void recycle() {
            com.bumptech.glide.request.c_2 request = this.imageRequest;
            if (request != null) {
                request.clear();
            }
            super.recycle();
        }
    }
}
