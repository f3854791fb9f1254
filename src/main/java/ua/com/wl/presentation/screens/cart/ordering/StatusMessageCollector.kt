package ua.com.wl.presentation.screens.cart.ordering

import extensions.nullIfEmpty
import kotlinx.coroutines.flow.FlowCollector
import util.safeOffer

class StatusMessageCollector<T>(private val fragment: OrderingFragment) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Throws ClassCastException for any value that is not a String, null included.
        val msg = value as String
        (fragment.viewModel as OrderingFragmentVM?)?.uiEvents?.safeOffer(OrderingInput.StreetName(msg.nullIfEmpty()))
    }
}
