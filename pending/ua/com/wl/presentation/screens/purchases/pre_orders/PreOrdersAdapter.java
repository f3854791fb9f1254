package ua.com.wl.presentation.screens.purchases.pre_orders;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import callbacks.ActionCallback;

import com.afollestad.materialdialogs.utils.a_2;

import app.jobs.ExtensionUtils;

import kotlin.Unit;

import preorders.PreOrder;

import ua.com.wl.core.extensions.widgets.ViewExtensionsKt;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.views.adapters.PagedDataAdapter;
import ua.com.wl.utils.PreOrderDiffCallback;

import viewholders.BaseViewHolder;

/**
 * Paged list of PreOrder rows. PreOrderDiffCallback decides which rows changed when new pages
 * arrive.
 */
public final class PreOrdersAdapter extends PagedDataAdapter {
    public ActionCallback<? super PreOrder, Unit> onPreOrderClick;

    public PreOrdersAdapter() {
        super(PreOrderDiffCallback.INSTANCE, null, null, 6);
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
            // The cast assumes every bound item is a PreOrder. Any other type throws
            // ClassCastException.
            PreOrder preOrder = (PreOrder) o;
            // The click handler is rebuilt on every bind in this holder's scope, so it captures
            // the preOrder shown now and not one from an earlier bind.
            ViewExtensionsKt.clicks(
                    this.rootView,
                    ExtensionUtils.toMillis(1),
                    0L,
                    false,
                    this.scope,
                    new PreOrdersAdapter$PreOrderItemViewHolder$onSafeBind$1(PreOrdersAdapter.this, preOrder, null),
                    6
            );
        }
    }
}
