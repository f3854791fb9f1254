/*
 * Lists the products of a pre-order, each an OrderProductItemDto, as rows inflated from
 * item_pre_order_receipt. Binding hands the item to the row layout and routes row taps through a
 * ReceiptItemOnSafeBind built with this adapter and the bound item.
 */
package ua.com.wl.presentation.screens.pre_order;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

import kotlin.Unit;

import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.views.adapters.DataListAdapter;

import app.jobs.ExtensionUtils;
import holders.BindingViewHolder;
import order.dto.OrderProductItemDto;
import ua.com.wl.core.extensions.widgets.ViewExtKt;

public final class PreOrderReceiptAdapter extends DataListAdapter {

    /**
     * Takes an Integer rather than the item. Whatever value reaches it is produced inside
     * ReceiptItemOnSafeBind, not in this class.
     */
    public Function1<? super Integer, Unit> receiptClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        com.facebook.appevents.ml.e_2.i(parent, "parent");
        return new ReceiptItemViewHolder(com.afollestad.materialdialogs.utils.a_2.C(parent, R.layout.item_pre_order_receipt));
    }

    public final class ReceiptItemViewHolder extends BindingViewHolder {
        public ReceiptItemViewHolder(View view) {
            super(view);
        }

        @Override
        public void onSafeBind(Object obj) {
            OrderProductItemDto item = (OrderProductItemDto) obj;
            com.facebook.appevents.ml.e_2.i(item, "item");
            binding.setVariable(4, item);
            // The lambda creates a fresh ReceiptItemOnSafeBind on every tap and invokes it with a
            // null first argument and the tap's continuation.
            ViewExtKt.clicks(this.itemView, ExtensionUtils.toMillis(1), 0L, false, this.scope,
                    (Function2<Unit, Continuation<? super Unit>, Object>) (u, c) -> new ReceiptItemOnSafeBind(PreOrderReceiptAdapter.this, item).invoke(null, c), 6);
        }
    }
}
