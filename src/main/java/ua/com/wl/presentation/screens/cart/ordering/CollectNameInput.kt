package ua.com.wl.presentation.screens.cart.ordering

import events.sendUiEvent
import strings.nullIfEmpty
import ua.com.wl.core.extensions.widgets.textFlow

suspend fun OrderingFragment.collectNameInput() {
    // Text is sent as OrderingInput.Comment; nothing is sent while viewModel is null.
    binding?.nameInput?.textFlow(500L, false)?.collect { name ->
        viewModel?.uiEvents?.sendUiEvent(OrderingInput.Comment(name.nullIfEmpty()))
    }
}
