/*
 * Suspending Unit callback that passes its captured item to the adapter's onItemClick listener
 * when invoked, and does nothing while that listener is null.
 */
package ua.com.wl.presentation.screens.history.notifications

import notifications.NotificationItemModel

internal class NotificationHistoryItemClick(
        private val adapter: NotificationsHistoryAdapter,
        private val item: NotificationItemModel?
) : suspend (Unit) -> Unit {

    override suspend fun invoke(unit: Unit) {
        adapter.onItemClick?.invoke(item)
    }
}
