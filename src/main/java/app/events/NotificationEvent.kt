/*
 * Sealed event family with one case carrying a nullable notifications count.
 */
package app.events

sealed class NotificationEvent : AppEvent {

    data class NotificationsCounterEvent(val count: Int?) : NotificationEvent()
}
