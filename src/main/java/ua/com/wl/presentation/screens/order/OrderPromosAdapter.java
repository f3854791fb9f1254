/*
 * Shows paged promo entries, each a RubricProgressData, as rows inflated from item_order_promo and
 * diffed by MgItemDiff. Each bound row hands its item to the layout and forwards taps on the whole
 * row to promoClickListener, which the owning screen sets; while that listener is null, taps do
 * nothing.
 */
package ua.com.wl.presentation.screens.order;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

import kotlin.Unit;

import app.jobs.ExtensionUtils;
import holders.BindingViewHolder;
import rubric.RubricProgressData;
import ua.com.wl.core.extensions.widgets.ViewExtKt;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.views.adapters.PagedDataAdapter;
import ua.com.wl.utils.MgItemDiff;

public final class OrderPromosAdapter extends PagedDataAdapter {

    /**
     * Set by the caller after construction. It is read at tap time, not at bind time, so replacing
     * it also changes what already bound rows report.
     */
    public Function1<? super RubricProgressData, Unit> promoClickListener;

    public OrderPromosAdapter() {
        super(MgItemDiff.INSTANCE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        com.facebook.appevents.ml.e_2.i(parent, "parent");
        return new OrderPromoItemViewHolder(com.afollestad.materialdialogs.utils.a_2.C(parent, R.layout.item_order_promo));
    }

    public final class OrderPromoItemViewHolder extends BindingViewHolder {
        public OrderPromoItemViewHolder(View view) {
            super(view);
        }

        @Override
        public void onSafeBind(Object obj) {
            RubricProgressData item = (RubricProgressData) obj;
            com.facebook.appevents.ml.e_2.i(item, "item");
            binding.setVariable(4, item);
            // Tap handling is wired on every bind using the holder's own scope. The lambda
            // captures the item passed to this bind, so a tap reports that exact item.
            ViewExtKt.clicks(this.itemView, ExtensionUtils.toMillis(1), 0L, false, this.scope,
                    (Function2<Unit, Continuation<? super Unit>, Object>) (u, c) -> {
                        if (promoClickListener != null) promoClickListener.invoke(item);
                        return Unit.INSTANCE;
                    }, 6);
        }
    }
}
