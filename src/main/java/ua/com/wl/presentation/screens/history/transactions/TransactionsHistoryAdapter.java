package ua.com.wl.presentation.screens.history.transactions;

import android.view.View;
import android.view.ViewGroup;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.appevents.ml.e_2;

import app.jobs.ExtensionUtils;

import functions.ActionCallback;

import kotlin.m_2;

import kotlinx.coroutines.l0_2;

import transaction.TransactionItem;

import ua.com.wl.core.extensions.widgets.ViewExtensionsKt;
import ua.com.wl.dongustavo.R;
import ua.com.wl.utils.TransactionItemDiff;

import viewholder.BaseViewHolder;
import viewholder.DateSeparatorViewHolder;

/**
 * Same layout-as-view-type scheme as the notifications history. Rows are TransactionHistoryItem
 * list entries or date separators.
 */
public final class TransactionsHistoryAdapter extends PagingDataAdapter<TransactionHistoryItem, RecyclerView.a0_2> {
    public ActionCallback<? super TransactionItem, m_2> onItemClick;

    public TransactionsHistoryAdapter() {
        super(TransactionItemDiff.INSTANCE, kotlinx.coroutines.internal.m_2.a, l0_2.b);
    }

    /**
     * Returns the layout id used as the view type. Items of any other TransactionHistoryItem kind
     * throw.
     */
    @Override
    public int j(int position) {
        TransactionHistoryItem item = (TransactionHistoryItem) D(position);
        if (item instanceof TransactionHistoryItem.ListItem) {
            return R.layout.item_transaction_history;
        } else if (item instanceof TransactionHistoryItem.SeparatorItem) {
            return R.layout.item_list_separator_date;
        } else {
            throw new UnsupportedOperationException("Unknown item type");
        }
    }

    @Override
    public RecyclerView.a0_2 t(ViewGroup parent, int viewType) {
        e_2.i(parent, "parent");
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
    public void r(RecyclerView.a0_2 holder, int position) {
        e_2.i(holder, "holder");
        int viewType = j(position);
        Object data = null;
        BaseViewHolder viewHolder;
        if (viewType == R.layout.item_transaction_history) {
            Object item = D(position);
            TransactionHistoryItem.ListItem listItem;
            if (item instanceof TransactionHistoryItem.ListItem) {
                listItem = (TransactionHistoryItem.ListItem) item;
            } else {
                listItem = null;
            }
            if (listItem != null) {
                data = listItem.item;
            }
            viewHolder = (TransactionHistoryItemViewHolder) holder;
        } else {
            if (viewType != R.layout.item_list_separator_date) {
                return;
            }
            Object item = D(position);
            TransactionHistoryItem.SeparatorItem separatorItem;
            if (item instanceof TransactionHistoryItem.SeparatorItem) {
                separatorItem = (TransactionHistoryItem.SeparatorItem) item;
            } else {
                separatorItem = null;
            }
            if (separatorItem != null) {
                data = separatorItem.date;
            }
            viewHolder = (DateSeparatorViewHolder) holder;
        }
        viewHolder.bind(data);
    }

    public final class TransactionHistoryItemViewHolder extends BaseViewHolder {
        public TransactionHistoryItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onSafeBind(Object item) {
            TransactionItem transaction = (TransactionItem) item;
            e_2.i(transaction, "item");
            ViewExtensionsKt.clicks(itemRoot, ExtensionUtils.toMillis(1), 0L, false, scope, new TransactionsHistoryAdapter$TransactionHistoryItemViewHolder$onSafeBind$1(TransactionsHistoryAdapter.this, transaction, null), 6);
        }
    }
}
