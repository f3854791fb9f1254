/*
 * Displays paged orders, binding each row through data binding and wiring two click handlers per
 * row: one on the whole row and one on its rating view. Items are compared by OrderItemDiff
 * through the paged base adapter.
 */
package ua.com.wl.presentation.screens.purchases.orders;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import holders.BindingViewHolder;
import kotlin.jvm.functions.Function1;
import app.jobs.ExtensionUtils;
import app.orders.SimpleOrderDto;

import binding.RatingBinding;

import com.afollestad.materialdialogs.utils.a_2;
import com.facebook.appevents.ml.e_2;

import kotlin.Unit;

import ua.com.wl.core.extensions.widgets.ViewExtKt;
import ua.com.wl.presentation.views.adapters.PagedDataAdapter;
import ua.com.wl.presentation.views.custom.RatingView;
import ua.com.wl.utils.OrderItemDiff;

public final class OrdersAdapter extends PagedDataAdapter {
    public Function1<? super SimpleOrderDto, Unit> onOrderClick;
    public Function1<? super Integer, Unit> onRatingChanged;

    public OrdersAdapter() {
        super(OrderItemDiff.INSTANCE);
    }

    @Override // ua.com.wl.presentation.views.adapters.PagedDataAdapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        e_2.i(parent, "parent");
        // viewType is ignored, so every row uses the order layout and OrderItemViewHolder.
        return new OrderItemViewHolder(a_2.C(parent, ua.com.wl.dongustavo.R.layout.item_order));
    }

    public final class OrderItemViewHolder extends BindingViewHolder {
        public OrderItemViewHolder(View view) {
            super(view);
        }

        @Override // app.adapter.BindingViewHolder
        public void onSafeBind(Object obj) {
            SimpleOrderDto item = (SimpleOrderDto) obj;
            e_2.i(item, "item");
            // Pushes the order into the row layout's binding variable before the handlers are
            // attached, so the row shows this item's data.
            binding.setVariable(4, item);
            ViewExtKt.clicks(this.rootView, ExtensionUtils.toMillis(1), 0L, false, this.scope, new OrdersAdapterOrderItemViewHolderOnSafeBind1(OrdersAdapter.this, item), 6);
            RatingView ratingView = ((RatingBinding) this.binding).ratingView;
            e_2.g(ratingView, "binding.ratingBar");
            // The rating view gets its own handler, built from the same adapter and item, so taps
            // on it are handled apart from taps on the row.
            ViewExtKt.clicks(ratingView, ExtensionUtils.toMillis(1), 0L, false, this.scope, new OrdersAdapterOrderItemViewHolderOnSafeBind2(OrdersAdapter.this, item), 6);
        }
    }
}
