/*
 * Collects emitted strings and forwards each one as a CartUiEvent.StreetName after passing it
 * through nullIfEmpty.
 */
package ua.com.wl.presentation.screens.cart.ordering

import app.jobs.nullIfEmpty
import kotlinx.coroutines.flow.FlowCollector
import navigation.sendEvent

class StatusMessageCollector<T>(private val fragment: OrderingFragment) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // T is unconstrained, but any emitted value that is not a String fails this cast.
        val msg = value as String
        (fragment.viewModel as OrderingFragmentVM?)?.uiEvents?.sendEvent(CartUiEvent.StreetName(msg.nullIfEmpty()))
    }
}
