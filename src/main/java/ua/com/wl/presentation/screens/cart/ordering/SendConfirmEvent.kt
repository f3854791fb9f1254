/*
 * Sends Confirm to the view model's event channel, if one exists.
 */
package ua.com.wl.presentation.screens.cart.ordering

import navigation.sendEvent

internal suspend fun OrderingFragment.sendConfirmEvent() {
  viewModel?.uiEvents?.sendEvent(CartUiEvent.Confirm)
}
