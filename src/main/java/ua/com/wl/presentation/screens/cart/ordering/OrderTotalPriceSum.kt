/*
 * Adds the offers price to the delivery fee, treating a null fee and the -1 "price not found"
 * value as no fee.
 */
package ua.com.wl.presentation.screens.cart.ordering

object OrderTotalPriceSum : (Float?, Float?) -> Float {
    override fun invoke(offersPrice: Float?, deliveryFees: Float?): Float = (offersPrice ?: 0.0f) + when (deliveryFees) {
        null, -1.0f -> 0.0f
        else -> deliveryFees
    }
}
