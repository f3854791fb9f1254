/*
 * Passes a clicked booking to the adapter's onBookingClick callback, doing nothing when none is
 * set.
 */
package ua.com.wl.presentation.screens.bookings

import android.view.View
import booking.Booking

internal suspend fun BookingsAdapter.notifyBookingClick(view: View, item: Booking) {
    onBookingClick?.invoke(item)
}
