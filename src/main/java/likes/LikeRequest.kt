package likes

/** Marks one notification read, or all of them when notificationId is null. */
data class LikeRequest(val notificationId: Int? = null)
