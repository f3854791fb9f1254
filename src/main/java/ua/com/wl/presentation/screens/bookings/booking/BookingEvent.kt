/*
 * Action state that the booking screen sets on its view model once a rejection is confirmed.
 */
package ua.com.wl.presentation.screens.bookings.booking

import app.state.ProjectActionState

sealed class BookingEvent : ProjectActionState() {
    object Dismissed : BookingEvent()
}
