package ua.com.wl.dlp.data.db.entities.embedded.booking

/** [value] is the server's name of the booking status. */
enum class BookingStatus(val value: String) {
    OPENED("OPENED"), CONFIRMED("CONFIRMED"), REJECTED("REJECTED"), REJECTED_BY_CONSUMER("REJECTED_BY_CONSUMER")
}
