package ua.com.wl.presentation.views.binding

import navigation.sendEvent
import kotlinx.coroutines.channels.Channel as e_2
import app.jobs.nullIfEmpty
import ua.com.wl.presentation.screens.cart.ordering.CartUiEvent

/**
 * Without a channel the chosen value is dropped; otherwise it is sent as a persons-count input.
 */
class SetClickPersonsCallback(private val uiEvent: e_2<CartUiEvent>?) : (String) -> Unit {
    override fun invoke(value: String) {
        uiEvent?.sendEvent(CartUiEvent.PersonsCount(value.nullIfEmpty()))
    }
}
