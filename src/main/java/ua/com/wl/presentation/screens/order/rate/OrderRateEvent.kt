/*
 * Events the rating dialog sends to its view model: submit, a chosen rating, and comment text.
 */
package ua.com.wl.presentation.screens.order.rate

import app.state.ProjectActionState

sealed class OrderRateEvent : ProjectActionState() {
    object SubmitEvent : OrderRateEvent()
    data class Rating(val value: Int) : OrderRateEvent()
    data class Comment(val comment: String) : OrderRateEvent()
}
