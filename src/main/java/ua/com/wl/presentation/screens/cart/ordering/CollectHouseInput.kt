package ua.com.wl.presentation.screens.cart.ordering

import events.sendUiEvent
import strings.nullIfEmpty
import ua.com.wl.core.extensions.widgets.textFlow

suspend fun OrderingFragment.collectHouseInput() {
    // Text is sent as OrderingInput.NumberTable; nothing is sent without a viewModel.
    binding?.houseInput?.textFlow(500L, false)?.collect { house ->
        viewModel?.uiEvents?.sendUiEvent(OrderingInput.NumberTable(house.nullIfEmpty()))
    }
}
