/*
 * Shows paged notification history as a mix of notification rows and date separators. Each item's
 * class picks a layout resource, and that id serves as the view type for creating the matching
 * holder. Binding re-derives the type to pull either the notification or the separator date out of
 * the item. Notification rows format their time using the configurator's 12- or 24-hour setting
 * and attach a click handler carrying the row's notification.
 */
package ua.com.wl.presentation.screens.history.notifications;

import android.view.View;
import android.view.ViewGroup;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView;

import binding.NotificationsHistoryItemBinding;

import com.facebook.appevents.ml.e_2;

import app.jobs.ExtensionUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Dispatchers;

import notifications.NotificationItemModel;

import ua.com.wl.core.extensions.widgets.ViewExtKt;
import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dongustavo.R;
import ua.com.wl.utils.NotificationItemDiff;
import ua.com.wl.utils.TextFormatter;

import viewholders.BaseViewHolder;
import viewholder.DateSeparatorViewHolder;

public final class NotificationsHistoryAdapter extends PagingDataAdapter<HistoryItem, RecyclerView.ViewHolder> {
    /**
     * Asked on every notification row bind to choose the time pattern.
     */
    public final Configurator configurator;
    public Function1<? super NotificationItemModel, Unit> onItemClick;

    public NotificationsHistoryAdapter(Configurator configurator) {
        // Diffing uses NotificationItemDiff; the two dispatchers go to PagingDataAdapter as its
        // main and worker dispatchers.
        super(NotificationItemDiff.INSTANCE, Dispatchers.getMain(), Dispatchers.getDefault());
        e_2.i(configurator, "configurator");
        this.configurator = configurator;
    }

    @Override
    public int getItemViewType(int position) {
        // Layout ids double as view types, which lets onCreateViewHolder hand the type straight to
        // a_2.C. A null item, such as a paging placeholder, fails both instanceof checks and
        // reaches the exception.
        HistoryItem item = (HistoryItem) getItem(position);
        if (item instanceof HistoryItem.ListItem) {
            return R.layout.item_notification_history;
        } else if (item instanceof HistoryItem.SeparatorItem) {
            return R.layout.item_list_separator_date;
        } else {
            throw new UnsupportedOperationException("Unknown item type");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        e_2.i(parent, "parent");
        View view = com.afollestad.materialdialogs.utils.a_2.C(parent, viewType);
        BaseViewHolder viewHolder;
        if (viewType == R.layout.item_notification_history) {
            viewHolder = new NotificationHistoryItemViewHolder(view);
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
        // The type is recomputed from the item, so item and holder are matched by the same rule
        // used when the holder was created.
        int viewType = getItemViewType(position);
        Object data = null;
        BaseViewHolder viewHolder;
        if (viewType == R.layout.item_notification_history) {
            Object item = getItem(position);
            HistoryItem.ListItem listItem;
            if (item instanceof HistoryItem.ListItem) {
                listItem = (HistoryItem.ListItem) item;
            } else {
                listItem = null;
            }
            // data stays null when the item is not a ListItem, and bind is then called with null.
            if (listItem != null) {
                data = listItem.getItem();
            }
            viewHolder = (NotificationHistoryItemViewHolder) holder;
        } else {
            if (viewType != R.layout.item_list_separator_date) {
                return;
            }
            Object item = getItem(position);
            HistoryItem.SeparatorItem separatorItem;
            if (item instanceof HistoryItem.SeparatorItem) {
                separatorItem = (HistoryItem.SeparatorItem) item;
            } else {
                separatorItem = null;
            }
            if (separatorItem != null) {
                data = separatorItem.getDate();
            }
            viewHolder = (DateSeparatorViewHolder) holder;
        }
        // Both holder types share BaseViewHolder.bind, which receives the unwrapped notification
        // or separator date.
        viewHolder.bind(data);
    }

    public final class NotificationHistoryItemViewHolder extends BaseViewHolder {
        public NotificationHistoryItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onSafeBind(Object item) {
            NotificationItemModel notification = (NotificationItemModel) item;
            e_2.i(notification, "item");
            binding.setVariable(4, notification);
            // hh:mm a is the 12-hour clock with an AM/PM marker, and HH:mm is the 24-hour clock.
            // Under standard date patterns a 14:05 time reads 02:05 PM or 14:05.
            String pattern = NotificationsHistoryAdapter.this.configurator.use12HourFormat() ? "hh:mm a" : "HH:mm";
            ((NotificationsHistoryItemBinding) binding).timeTextView.setText(TextFormatter.formatDateWithPattern(pattern, notification.getDate()));
            // A new NotificationHistoryItemClick is built on each bind from the adapter and this
            // row's notification, and passed with the holder's scope.
            ViewExtKt.clicks(rootView, ExtensionUtils.toMillis(1), 0L, false, scope, new NotificationHistoryItemClick(NotificationsHistoryAdapter.this, notification), 6);
        }
    }
}
