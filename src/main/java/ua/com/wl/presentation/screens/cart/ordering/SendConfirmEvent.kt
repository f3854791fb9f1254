package ua.com.wl.presentation.screens.cart.ordering

import events.sendEvent

/**
 * Does nothing when the view model or its event channel is null.
 */
internal suspend fun OrderingFragment.sendConfirmEvent() {
  viewModel?.uiEvents?.let { sendEvent(it, OrderingInput.Confirm) }
}
