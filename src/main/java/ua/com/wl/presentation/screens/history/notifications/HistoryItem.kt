/*
 * Rows of the notification history list: a nullable notification entry, or a separator with a
 * nullable date.
 */
package ua.com.wl.presentation.screens.history.notifications

import notifications.NotificationItemModel

sealed class HistoryItem {
    data class ListItem(val item: NotificationItemModel?) : HistoryItem()
    data class SeparatorItem(val date: String?) : HistoryItem()
}
