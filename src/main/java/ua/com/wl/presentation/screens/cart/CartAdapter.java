/*
 * A list adapter for cart offers that diffs items with WgItemDiff. Every row is inflated from
 * item_cart. Each bind sets the Offer as the layout's item variable and attaches three click
 * handlers, for the whole row, the increase view and the decrease view. Each handler is built from
 * the adapter and that row's offer.
 */
package ua.com.wl.presentation.screens.cart;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import binding.ItemCartBinding;
import viewholders.BaseViewHolder;
import offers2.Offer;

import com.google.android.material.textview.MaterialTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.jobs.ExtensionUtils;
import ua.com.wl.core.extensions.widgets.ViewExtKt;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.views.adapters.DiffDataAdapter;
import ua.com.wl.utils.WgItemDiff;

import androidx.recyclerview.widget.DiffUtil;

public final class CartAdapter extends DiffDataAdapter {
    /**
     * Mutable and public, set by the owner; the click handlers receive the adapter itself rather
     * than a listener value.
     */
    public Function1<? super Offer, Unit> onDecreaseListener;
    public Function1<? super Offer, Unit> onIncreaseListener;
    public Function1<? super Offer, Unit> onItemClickListener;

    public final class CartItemViewHolder extends BaseViewHolder {

        public CartItemViewHolder(View view) {
            super(view);
        }

        @Override
        public void onSafeBind(Object item) {
            // Items must be Offer instances; anything else fails this cast with
            // ClassCastException.
            Offer offer = (Offer) item;
            com.facebook.appevents.ml.e_2.i(offer, "item");
            binding.setVariable(ua.com.wl.dongustavo.BR.item, offer);
            // Handlers are re-attached on every bind, so a recycled holder's clicks refer to the
            // offer now bound rather than an earlier one.
            ViewExtKt.clicks(itemView, ExtensionUtils.toMillis(1), 0L, false, this.scope, new OnItemClick(CartAdapter.this, offer), 6);
            MaterialTextView incTextView = ((ItemCartBinding) this.binding).incTextView;
            com.facebook.appevents.ml.e_2.g(incTextView, "binding.incTextView");
            // Increase and decrease pass 0 and a trailing 7, while the row click passes
            // toMillis(1) and 6.
            ViewExtKt.clicks(incTextView, 0L, 0L, false, this.scope, new OnIncreaseClick(CartAdapter.this, offer), 7);
            MaterialTextView decTextView = ((ItemCartBinding) this.binding).decTextView;
            com.facebook.appevents.ml.e_2.g(decTextView, "binding.decTextView");
            ViewExtKt.clicks(decTextView, 0L, 0L, false, this.scope, new OnDecreaseClick(CartAdapter.this, offer), 7);
        }
    }

    public CartAdapter() {
        // The diff callback decides which cart items count as the same and when a row must be
        // rebound.
        super((DiffUtil.ItemCallback) WgItemDiff.INSTANCE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        com.facebook.appevents.ml.e_2.i(parent, "parent");
        // viewType is ignored; every row uses the item_cart layout and a CartItemViewHolder.
        return new CartItemViewHolder(com.afollestad.materialdialogs.utils.a_2.C(parent, R.layout.item_cart));
    }
}
