/*
 * Events a booking screen emits for one-off handling: an alert with a title and message, or the id
 * of a newly created booking.
 */
package ua.com.wl.presentation.screens.bookings.book

sealed class BookingEffect {

    data class Alert(
        val title: String,
        val message: String
    ) : BookingEffect()

    data class Created(val bookingId: Int) : BookingEffect()
}
