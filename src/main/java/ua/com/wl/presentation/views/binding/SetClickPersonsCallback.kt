package ua.com.wl.presentation.views.binding

import events.sendUiEvent
import kotlinx.coroutines.channels.e_2
import strings.nullIfEmpty
import ua.com.wl.presentation.screens.cart.ordering.OrderingInput

/**
 * Without a channel the chosen value is dropped; otherwise it is sent as a persons-count input.
 */
class SetClickPersonsCallback(private val uiEvent: e_2<OrderingInput>?) : (String) -> Unit {
    override fun invoke(value: String) {
        uiEvent?.sendUiEvent(OrderingInput.PersonsCount(value.nullIfEmpty()))
    }
}
