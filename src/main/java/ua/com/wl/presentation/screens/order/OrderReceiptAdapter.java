/*
 * Lists the OrderReceiptWrapper lines of an order receipt in a non-paged list, inflating
 * item_order_receipt for every row whatever the view type. Binding only hands the wrapper to the
 * row's layout, and rows have no click handling.
 */
package ua.com.wl.presentation.screens.order;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import binding.ItemOrderReceiptBinding;

import holders.BindingViewHolder;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.views.adapters.DataListAdapter;

public final class OrderReceiptAdapter extends DataListAdapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        com.facebook.appevents.ml.e_2.i(parent, "parent");
        return new OrderReceiptItemViewHolder(com.afollestad.materialdialogs.utils.a_2.C(parent, R.layout.item_order_receipt));
    }

    public final class OrderReceiptItemViewHolder extends BindingViewHolder<OrderReceiptWrapper, ItemOrderReceiptBinding> {
        public OrderReceiptItemViewHolder(View view) {
            super(view);
        }

        @Override
        public void onSafeBind(OrderReceiptWrapper item) {
            // The layout reads all receipt fields from this one variable; id 4 is the same one the
            // other adapters here use.
            binding.setVariable(4, item);
        }
    }
}
