@file:JvmName("ShopPreOrderParamsCopy")

package ua.com.wl.dlp.data.db.entities.embedded.shop

import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.LanvoRiaMethod
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderDeliveryType
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderOperatorCallback

/** The data-class copy the Kotlin callers use by argument name. */
fun ShopPreOrderParams.copy(
    date: String? = this.date, time: String? = this.time, comment: String? = this.comment,
    deliveryType: PreOrderDeliveryType? = this.deliveryType, streetName: String? = this.streetName,
    houseNumber: String? = this.houseNumber, entrance: String? = houseEntrance, intercomCode: String? = this.intercomCode,
    floorNumber: String? = this.floorNumber, officeNumber: String? = this.officeNumber, tableNumber: String? = this.tableNumber,
    personsCount: String? = this.personsCount, paymentMethod: LanvoRiaMethod? = this.paymentMethod,
    useBonuses: Boolean? = this.useBonuses, bonusesAmount: String? = this.bonusesAmount,
    paymentBanknote: String? = this.paymentBanknote, operatorCallback: PreOrderOperatorCallback? = this.operatorCallback,
) = ShopPreOrderParams(
    date, time, comment, deliveryType, streetName, houseNumber, entrance, intercomCode, floorNumber, officeNumber,
    tableNumber, personsCount, paymentMethod, useBonuses, bonusesAmount, paymentBanknote, operatorCallback
)
