package ua.com.wl.presentation.screens.history.notifications

import android.view.View
import hf.NotificationItemModel

private class NotificationHistoryItemClick(
        private val adapter: NotificationsHistoryAdapter,
        private val item: NotificationItemModel?
) {

    /**
     * Does nothing if the adapter has no click listener; the view is unused and a null item is
     * passed on as is.
     */
    suspend operator fun invoke(view: View) {
        adapter.onItemClick?.invoke(item)
    }
}
