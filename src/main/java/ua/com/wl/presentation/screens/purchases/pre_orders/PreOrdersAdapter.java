/*
 * Paged list adapter for pre-orders. Each row holder binds a PreOrderDto to its layout and makes
 * the whole row tappable. A tap calls PreOrderClickDispatchKt.dispatchPreOrderClick with this
 * adapter and the row's item. PreOrderDiff is passed to the paged base class for item comparisons.
 */
package ua.com.wl.presentation.screens.purchases.pre_orders;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import com.afollestad.materialdialogs.utils.a_2;

import app.jobs.ExtensionUtils;

import kotlin.Unit;

import preorder.PreOrderDto;

import ua.com.wl.core.extensions.widgets.ViewExtKt;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.views.adapters.PagedDataAdapter;
import ua.com.wl.utils.PreOrderDiff;

import viewholders.BaseViewHolder;

public final class PreOrdersAdapter extends PagedDataAdapter {
    /**
     * Set by the owner of the adapter. This class never calls it directly: taps go through
     * dispatchPreOrderClick, which receives the adapter instance.
     */
    public Function1<? super PreOrderDto, Unit> onPreOrderClick;

    public PreOrdersAdapter() {
        super(PreOrderDiff.INSTANCE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new PreOrderItemViewHolder(a_2.C(viewGroup, R.layout.item_pre_order));
    }

    public final class PreOrderItemViewHolder extends BaseViewHolder {

        public PreOrderItemViewHolder(View view) {
            super(view);
        }

        @Override
        public void onSafeBind(Object o) {
            PreOrderDto preOrder = (PreOrderDto) o;
            // Binds the item to the layout variable with id 4 so the layout's expressions can read
            // it.
            binding.setVariable(4, preOrder);
            // Each bind calls clicks again on the row root in the holder's scope, and the lambda
            // captures that bind's preOrder.
            ViewExtKt.clicks(
                    this.rootView,
                    ExtensionUtils.toMillis(1),
                    0L,
                    false,
                    this.scope,
                    (kotlin.jvm.functions.Function2<Unit, kotlin.coroutines.Continuation<? super Unit>, Object>) (u, c) -> {
                        // The item passed here is the one captured at bind time.
                        PreOrderClickDispatchKt.dispatchPreOrderClick(PreOrdersAdapter.this, preOrder);
                        return Unit.INSTANCE;
                    },
                    6
            );
        }
    }
}
