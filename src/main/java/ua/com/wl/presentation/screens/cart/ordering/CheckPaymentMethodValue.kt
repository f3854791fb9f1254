/*
 * Clears the chosen payment method when the shop's payment method is ONLINE and its menu holds
 * offers marked isWeight.
 */
package ua.com.wl.presentation.screens.cart.ordering

import navigation.sendEvent
import offers2.Offer
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.LanvoRiaMethod

internal suspend fun OrderingFragment.checkPaymentMethodValue() {
    // The menu is observed with the fragment as lifecycle owner, so the check runs again on each
    // menu update.
    viewModel?.fetchShop()?.also { shop ->
        viewModel?.shopMenu?.observe(this) { menuOffers: List<Offer>? ->
            val weightOffers = menuOffers.orEmpty().filter {
                it.isWeight == true
            }
            val paymentMethod = shop.workingHours?.paymentMethod
            // A null menu counts as empty and a null isWeight as false, so neither sends the
            // event.
            if (weightOffers.isNotEmpty() && paymentMethod == LanvoRiaMethod.ONLINE) {
                viewModel?.uiEvents?.sendEvent(CartUiEvent.PaymentMethod(null))
            }
        }
    }
}
