package ua.com.wl.presentation.screens.cart;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import callback.ActionCallback;
import databinding.ItemCartBinding;
import holder.BindingViewHolder;
import offers2.Offer;

import com.google.android.material.textview.MaterialTextView;

import kotlin.m_2;

import app.jobs.ExtensionUtils;
import ua.com.wl.core.extensions.widgets.ViewExtensionsKt;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.views.adapters.DiffDataAdapter;
import ua.com.wl.utils.ItemDiffCallback;

public final class CartAdapter extends DiffDataAdapter {
    public ActionCallback<? super Offer, m_2> onDecreaseListener;
    public ActionCallback<? super Offer, m_2> onIncreaseListener;
    public ActionCallback<? super Offer, m_2> onItemClickListener;

    /**
     * Binds one cart row: a click on the row, on incTextView and on decTextView each pass the
     * bound offer to its own handler.
     */
    public final class CartItemViewHolder extends BindingViewHolder {

        public CartItemViewHolder(View view) {
            super(view);
        }

        @Override
        public void onSafeBind(Object item) {
            Offer offer = (Offer) item;
            com.facebook.appevents.ml.e_2.i(offer, "item");
            // Only the row click passes ExtensionUtils.toMillis(1). The plus and minus views pass
            // 0L with a different last argument.
            ViewExtensionsKt.clicks(itemView, ExtensionUtils.toMillis(1), 0L, false, this.scope, new CartAdapter$CartItemViewHolder$onSafeBind$1(CartAdapter.this, offer, null), 6);
            MaterialTextView incTextView = ((ItemCartBinding) this.binding).incTextView;
            com.facebook.appevents.ml.e_2.g(incTextView, "binding.incTextView");
            ViewExtensionsKt.clicks(incTextView, 0L, 0L, false, this.scope, new CartAdapter$CartItemViewHolder$onSafeBind$2(CartAdapter.this, offer, null), 7);
            MaterialTextView decTextView = ((ItemCartBinding) this.binding).decTextView;
            com.facebook.appevents.ml.e_2.g(decTextView, "binding.decTextView");
            ViewExtensionsKt.clicks(decTextView, 0L, 0L, false, this.scope, new CartAdapter$CartItemViewHolder$onSafeBind$3(CartAdapter.this, offer, null), 7);
        }
    }

    /**
     * Rows are diffed with ItemDiffCallback.INSTANCE.
     */
    public CartAdapter() {
        super(ItemDiffCallback.INSTANCE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        com.facebook.appevents.ml.e_2.i(parent, "parent");
        return new CartItemViewHolder(com.afollestad.materialdialogs.utils.a_2.C(parent, R.layout.item_cart));
    }
}
