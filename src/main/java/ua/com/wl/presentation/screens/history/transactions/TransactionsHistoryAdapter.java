/*
 * Shows paged wallet transaction history as transaction rows mixed with date separators. Each
 * item's class picks a layout resource, and that id serves as the view type for creating the
 * matching holder. Binding recomputes the type to extract either the transaction or the separator
 * date. Transaction rows set the transaction on their binding and attach a click handler built
 * from it.
 */
package ua.com.wl.presentation.screens.history.transactions;

import android.view.View;
import android.view.ViewGroup;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.appevents.ml.e_2;

import app.jobs.ExtensionUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Dispatchers;

import wallet.WalletTransaction;

import ua.com.wl.core.extensions.widgets.ViewExtKt;
import ua.com.wl.dongustavo.R;
import ua.com.wl.utils.TransactionItemDiff;

import viewholders.BaseViewHolder;
import viewholder.DateSeparatorViewHolder;

public final class TransactionsHistoryAdapter extends PagingDataAdapter<TransactionItem, RecyclerView.ViewHolder> {
    public Function1<? super WalletTransaction, Unit> onItemClick;

    public TransactionsHistoryAdapter() {
        // Diffing uses TransactionItemDiff; the dispatchers go to PagingDataAdapter as its main
        // and worker dispatchers.
        super(TransactionItemDiff.INSTANCE, Dispatchers.getMain(), Dispatchers.getDefault());
    }

    @Override
    public int getItemViewType(int position) {
        // Layout ids double as view types. A null item, such as a paging placeholder, matches
        // neither instanceof and reaches the exception.
        TransactionItem item = (TransactionItem) getItem(position);
        if (item instanceof TransactionItem.ListItem) {
            return R.layout.item_transaction_history;
        } else if (item instanceof TransactionItem.SeparatorItem) {
            return R.layout.item_list_separator_date;
        } else {
            throw new UnsupportedOperationException("Unknown item type");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        e_2.i(parent, "parent");
        // The view type is a layout id, so it is passed directly to a_2.C to get the row view.
        View view = com.afollestad.materialdialogs.utils.a_2.C(parent, viewType);
        BaseViewHolder viewHolder;
        if (viewType == R.layout.item_transaction_history) {
            viewHolder = new TransactionHistoryItemViewHolder(view);
        } else if (viewType == R.layout.item_list_separator_date) {
            viewHolder = new DateSeparatorViewHolder(view);
        } else {
            throw new UnsupportedOperationException("Unknown view type");
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        e_2.i(holder, "holder");
        // The type is recomputed from the item, using the same rule as at creation, so the holder
        // cast matches the item.
        int viewType = getItemViewType(position);
        Object data = null;
        BaseViewHolder viewHolder;
        if (viewType == R.layout.item_transaction_history) {
            Object item = getItem(position);
            TransactionItem.ListItem listItem;
            if (item instanceof TransactionItem.ListItem) {
                listItem = (TransactionItem.ListItem) item;
            } else {
                listItem = null;
            }
            // data stays null if the item is not a ListItem, in which case bind receives null.
            if (listItem != null) {
                data = listItem.getItem();
            }
            viewHolder = (TransactionHistoryItemViewHolder) holder;
        } else {
            if (viewType != R.layout.item_list_separator_date) {
                return;
            }
            Object item = getItem(position);
            TransactionItem.SeparatorItem separatorItem;
            if (item instanceof TransactionItem.SeparatorItem) {
                separatorItem = (TransactionItem.SeparatorItem) item;
            } else {
                separatorItem = null;
            }
            if (separatorItem != null) {
                data = separatorItem.getDate();
            }
            viewHolder = (DateSeparatorViewHolder) holder;
        }
        // Both holder types share BaseViewHolder.bind, which takes the unwrapped transaction or
        // date.
        viewHolder.bind(data);
    }

    public final class TransactionHistoryItemViewHolder extends BaseViewHolder {
        public TransactionHistoryItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onSafeBind(Object item) {
            WalletTransaction transaction = (WalletTransaction) item;
            e_2.i(transaction, "item");
            binding.setVariable(4, transaction);
            // A new TransactionHistoryItemClick is built on each bind from the adapter and this
            // row's transaction, and passed with the holder's scope.
            ViewExtKt.clicks(rootView, ExtensionUtils.toMillis(1), 0L, false, scope, new TransactionHistoryItemClick(TransactionsHistoryAdapter.this, transaction), 6);
        }
    }
}
