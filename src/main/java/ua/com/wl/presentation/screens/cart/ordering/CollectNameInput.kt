package ua.com.wl.presentation.screens.cart.ordering

import navigation.sendEvent
import app.jobs.nullIfEmpty
import ua.com.wl.core.extensions.widgets.textFlow

suspend fun OrderingFragment.collectNameInput() {
    // Text is sent as CartUiEvent.Comment; nothing is sent while viewModel is null.
    binding?.nameInput?.textFlow(500L, false)?.collect { name ->
        viewModel?.uiEvents?.sendEvent(CartUiEvent.Comment(name.nullIfEmpty()))
    }
}
