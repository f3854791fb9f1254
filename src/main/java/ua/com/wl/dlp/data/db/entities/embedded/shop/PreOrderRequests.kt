@file:JvmName("PreOrderRequests")

package ua.com.wl.dlp.data.db.entities.embedded.shop

import app.preorder.PreOrderItem
import app.preorder.PreOrderRequest
import offers2.Offer
import ua.com.wl.dlp.data.api.requests.orders.pre_order.PreOrderParams

/** The request creating the pre-order of [offers]; a missing date or time comes from [deliveryDateTime] ("yyyy-MM-dd HH:mm"). */
fun ShopPreOrderParams.toPreOrderRequest(deliveryDateTime: String, shopId: Int, offers: List<Offer>) = PreOrderRequest(
    shopId, date ?: deliveryDateTime.substringBefore(' '), time ?: deliveryDateTime.substringAfter(' '), useBonuses,
    bonusesAmount?.toLongOrNull(), comment,
    PreOrderParams(
        deliveryType?.let { PreOrderParams.DeliveryType.valueOf(it.name) }, streetName, houseNumber, houseEntrance, intercomCode,
        floorNumber, officeNumber, tableNumber, personsCount?.trim()?.toIntOrNull(),
        paymentMethod?.let { PreOrderParams.PaymentMethod.valueOf(it.name) }, paymentBanknote,
        operatorCallback?.let { PreOrderParams.OperatorCallback.valueOf(it.name) }
    ),
    offers.map { PreOrderItem(it.id, it.sequence.toFloat()) }
)
