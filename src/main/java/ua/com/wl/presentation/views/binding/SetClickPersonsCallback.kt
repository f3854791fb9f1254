/*
 * Function object that wraps a persons count, passed through nullIfEmpty, in a PersonsCount event
 * and sends it; with a null channel it does nothing.
 */
package ua.com.wl.presentation.views.binding

import navigation.sendEvent
import kotlinx.coroutines.channels.Channel
import app.jobs.nullIfEmpty
import ua.com.wl.presentation.screens.cart.ordering.CartUiEvent

class SetClickPersonsCallback(private val uiEvent: Channel<CartUiEvent>?) : (String) -> Unit {
    override fun invoke(value: String) {
        uiEvent?.sendEvent(CartUiEvent.PersonsCount(value.nullIfEmpty()))
    }
}
