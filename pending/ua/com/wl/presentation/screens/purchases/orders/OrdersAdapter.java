package ua.com.wl.presentation.screens.purchases.orders;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BindingViewHolder;
import app.callback.ActionCallback;
import app.jobs.ExtensionUtils;
import app.orders.OrderItem;

import binding.RatingBinding;

import com.afollestad.materialdialogs.utils.a_2;
import com.facebook.appevents.ml.e_2;

import kotlin.m_2;

import ua.com.wl.core.extensions.widgets.ViewExtensionsKt;
import ua.com.wl.presentation.views.adapters.PagedDataAdapter;
import ua.com.wl.presentation.views.custom.RatingView;
import ua.com.wl.utils.OrderItemDiff;

/**
 * Paged list of orders. The owner sets onOrderClick and onRatingChanged.
 */
public final class OrdersAdapter extends PagedDataAdapter {
    public ActionCallback<? super OrderItem, m_2> onOrderClick;
    public ActionCallback<? super Integer, m_2> onRatingChanged;

    public OrdersAdapter() {
        super(OrderItemDiff.INSTANCE, null, null, 6);
    }

    @Override // ua.com.wl.presentation.views.adapters.PagedDataAdapter
    public RecyclerView.a0_2 t(ViewGroup parent, int i) {
        e_2.i(parent, "parent");
        // Each holder inflates item_order; the view type argument is ignored.
        return new OrderItemViewHolder(a_2.C(parent, ua.com.wl.dongustavo.R.layout.item_order));
    }

    public final class OrderItemViewHolder extends BindingViewHolder {
        public OrderItemViewHolder(View view) {
            super(view);
        }

        @Override // app.adapter.BindingViewHolder
        public void onSafeBind(Object obj) {
            OrderItem item = (OrderItem) obj;
            e_2.i(item, "item");
            ViewExtensionsKt.clicks$default(this.root, ExtensionUtils.toMillis(1), 0L, false, this.coroutineScope, new OrdersAdapter$OrderItemViewHolder$onSafeBind$1(OrdersAdapter.this, item, null), 6);
            RatingView ratingView = ((RatingBinding) this.binding).ratingBar;
            e_2.g(ratingView, "binding.ratingBar");
            ViewExtensionsKt.clicks$default(ratingView, ExtensionUtils.toMillis(1), 0L, false, this.coroutineScope, new OrdersAdapter$OrderItemViewHolder$onSafeBind$2(OrdersAdapter.this, item, null), 6);
        }
    }
}
