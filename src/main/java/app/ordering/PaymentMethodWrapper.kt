/*
 * Pairs a payment method with its localized name for display.
 */
package app.ordering

import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.LanvoRiaMethod

data class PaymentMethodWrapper(
    val localizedName: String,
    @JvmField val lanvoRiaMethod: LanvoRiaMethod
)
