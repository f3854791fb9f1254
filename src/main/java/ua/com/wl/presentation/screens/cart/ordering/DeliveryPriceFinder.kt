/*
 * Picks the delivery fee tier matching the cart's offers price. It returns -1 when no tiers exist
 * and 0 without a cart status.
 */
package ua.com.wl.presentation.screens.cart.ordering

import app.shops.ShopPreOrderDeliveryPrice
import app.jobs.toFloatOrZero as parseFloatOrZero
import app.model.CartStatus

object DeliveryPriceFinder : (List<ShopPreOrderDeliveryPrice>?, CartStatus?) -> Float {
    override fun invoke(prices: List<ShopPreOrderDeliveryPrice>?, cartStatus: CartStatus?): Float = when {
        prices.isNullOrEmpty() -> -1.0f // price not found
        cartStatus == null -> 0.0f
        else -> run {
            val cartTotalPrice = cartStatus.offersPrice
            // Takes the last tier whose threshold is at or below the cart total, so tiers must be
            // in ascending order. If no tier matches, last throws NoSuchElementException. For
            // example, tiers (0 → 50, 500 → 0) with a cart total of 600 give 0.
            prices.last { cartTotalPrice >= it.totalPriceFrom.parseFloatOrZero() }.price.parseFloatOrZero()
        }
    }
}
