/*
 * Shows a date-time bottom sheet for the fetched shop, then sends the picked date and time to the
 * view model as CartUiEvent.DateTime.
 */
package ua.com.wl.presentation.screens.cart.ordering

import navigation.sendEvent
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ua.com.wl.utils.showDateTimeBottomSheet

suspend fun OrderingFragment.showDeliveryDatePicker() {
    val context = requireContext()
    val shop = viewModel?.fetchShop()
    // The configurator default applies when the view model or its offset is null.
    val timeOffset = viewModel?.timeOffsetMinutes?.value ?: configurator.defaultTimeOffset()
    context.showDateTimeBottomSheet(shop = shop, minutesOffsetCustom = timeOffset) { selectedDate, selectedTime ->
        lifecycleScope.launch {
            viewModel?.uiEvents?.sendEvent(
                CartUiEvent.DateTime(selectedDate, selectedTime)
            )
        }
    }
}
