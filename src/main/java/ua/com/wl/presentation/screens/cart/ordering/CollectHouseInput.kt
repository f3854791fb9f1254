package ua.com.wl.presentation.screens.cart.ordering

import navigation.sendEvent
import app.jobs.nullIfEmpty
import ua.com.wl.core.extensions.widgets.textFlow

suspend fun OrderingFragment.collectHouseInput() {
    // Text is sent as CartUiEvent.NumberTable; nothing is sent without a viewModel.
    binding?.houseInput?.textFlow(500L, false)?.collect { house ->
        viewModel?.uiEvents?.sendEvent(CartUiEvent.NumberTable(house.nullIfEmpty()))
    }
}
