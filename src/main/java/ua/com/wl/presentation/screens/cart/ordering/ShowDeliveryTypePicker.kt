/*
 * Lists the fetched shop's delivery types in a dialog and sends the picked option's
 * preOrderDeliveryType to the view model as CartUiEvent.DeliveryType.
 */
package ua.com.wl.presentation.screens.cart.ordering

import navigation.sendEvent
import app.ordering.getDeliveryTypeOptions
import ua.com.wl.dongustavo.R

suspend fun OrderingFragment.showDeliveryTypePicker() {
    // Nothing is shown when the view model or fetched shop is null.
    viewModel?.fetchShop()?.let { shop ->
        getDeliveryTypeOptions(shop, requireContext()).also { (selected, options) ->
            if(options.isNotEmpty()) {
                // selection indexes items, which keep the order of options, so options[selection]
                // is the chosen type.
                showDeliveryTypeDialog(
                    header = getString(R.string.ordering_tip_select_delivery_type),
                    selected = selected,
                    items = options.map { it.localizedName }
                ) { _, selection: Int, _ ->
                    viewModel?.uiEvents?.sendEvent(
                        CartUiEvent.DeliveryType(options[selection].preOrderDeliveryType)
                    )
                }
            }
        }
    }
}
