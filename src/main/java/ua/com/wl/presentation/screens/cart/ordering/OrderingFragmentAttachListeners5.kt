/*
 * Shows the payment-method picker. It fetches the shop and takes the options and the preselected
 * index from getPaymentMethodOptions. ONLINE is dropped when the shop menu holds any weighted
 * item. The chosen method is sent as a CartUiEvent.PaymentMethod.
 */
package ua.com.wl.presentation.screens.cart.ordering

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.ordering.getPaymentMethodOptions
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.LanvoRiaMethod
import ua.com.wl.dongustavo.R
import navigation.sendEvent

fun OrderingFragment.attachListeners5(view: View) {
    lifecycleScope.launch {
        val vm = viewModel as OrderingFragmentVM? ?: return@launch
        val shop = vm.fetchShop() ?: return@launch
        
        // If the menu is null or has no entry with isWeight == true, every option stays available.
        val menu = (viewModel as OrderingFragmentVM?)?.shopMenu?.value
        val weightedItems = menu?.filter { it.isWeight == true }
        
        val paymentOptions = getPaymentMethodOptions(shop, requireContext())
        // This index points into the unfiltered options list, so it has to be remapped after
        // filtering.
        val selectedIndex = paymentOptions.first
        val options = paymentOptions.second
        
        // ONLINE is not offered when any item has isWeight set
        var availableOptions = options
        if (!weightedItems.isNullOrEmpty()) {
            availableOptions = options.filter { it.lanvoRiaMethod != LanvoRiaMethod.ONLINE }
        }
        
        // The dialog is skipped if filtering leaves no options.
        if (availableOptions.isNotEmpty()) {
            // Preselection is remapped by object: with options [A, ONLINE, B] and selectedIndex 2,
            // B moves to position 1 once ONLINE is removed. A removed or out-of-range choice gives
            // -1.
            OrderingFragment.showSingleChoiceDialog(
                this@attachListeners5,
                getString(R.string.ordering_tip_select_payment_method),
                options.getOrNull(selectedIndex)?.let { availableOptions.indexOf(it) } ?: -1,
                availableOptions.map { it.localizedName },
                { _, which, _ ->
                    (viewModel as OrderingFragmentVM?)?.let { vm ->
                        vm.uiEvents?.sendEvent(CartUiEvent.PaymentMethod(availableOptions[which].lanvoRiaMethod))
                    }
                }
            )
        }
    }
}
