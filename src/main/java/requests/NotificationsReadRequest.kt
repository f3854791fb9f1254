package requests

/** The notifications to mark read. */
data class NotificationsReadRequest(val ids: List<Int>)
