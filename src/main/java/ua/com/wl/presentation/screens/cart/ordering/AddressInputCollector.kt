/*
 * Forwards each text value from a flow to the view model as a HouseNumber UI event, after
 * nullIfEmpty.
 */
package ua.com.wl.presentation.screens.cart.ordering

import navigation.sendEvent
import kotlinx.coroutines.flow.FlowCollector
import app.jobs.nullIfEmpty

class AddressInputCollector(
    private val fragment: OrderingFragment
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        // Nothing is sent while the fragment has no view model or it has no uiEvents.
        fragment.viewModel?.also { viewModel ->
            viewModel.uiEvents?.sendEvent(CartUiEvent.HouseNumber(value.nullIfEmpty()))
        }
    }
}
