/*
 * Pairs a pre-order delivery type with its localized display name.
 */
package app.ordering

import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderDeliveryType

data class DeliveryTypeWrapper(
    val localizedName: String,
    val preOrderDeliveryType: PreOrderDeliveryType
)
