package ua.com.wl.data.system

/** How the bonuses-balance broadcast is felt. */
object FeedbackSettings {
    @JvmField
    val vibrationDuration = 300L
}
