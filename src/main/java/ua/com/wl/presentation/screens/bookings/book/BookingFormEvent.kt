/*
 * Actions a booking form can send, from submit, cancel and dismiss to each field edit. Most field
 * events carry raw strings, so any parsing or checking happens wherever these events are handled.
 */
package ua.com.wl.presentation.screens.bookings.book

sealed class BookingFormEvent {

    object Submit : BookingFormEvent()

    object Cancel: BookingFormEvent()

    object Dismiss: BookingFormEvent()

    data class Date(val date: String) : BookingFormEvent()

    data class TimeFrom(val time: String) : BookingFormEvent()

    data class TimeUntil(val time : String) : BookingFormEvent()

    data class DateAndTimeFrom(val date: String, val time: String) : BookingFormEvent()

    data class GuestsCount(val count: String?) : BookingFormEvent()

    data class ChildGuestsCount(val count: Int) : BookingFormEvent()

    data class SmokingPlace(val isNeeds: Boolean) : BookingFormEvent()

    data class Comment(val comment: String?) : BookingFormEvent()
}
