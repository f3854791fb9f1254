package app.permissions

import androidx.paging.a_2
import app.shops.ShopPreOrderSchedule
import shop.schedule.ShopPreOrderDeliveryPricesRange
import timing.DeliveryTimes

/** What a shop lets its consumers do: pre-order, and which ways of getting and paying for the order. */
data class ShopInfo @JvmOverloads constructor(
    @JvmField val preOrderAvailable: Boolean?,
    @JvmField val deliveryAvailable: Boolean?,
    @JvmField val takeawayAvailable: Boolean?,
    @JvmField val inPlaceAvailable: Boolean?,
    @JvmField val paymentOptions: a_2? = null,
    @JvmField val isOnlinePaymentAvailable: Boolean? = null,
    @JvmField val preOrderSchedule: List<ShopPreOrderSchedule>? = null,
    @JvmField val deliveryPrices: List<shop.schedule.ShopPreOrderDeliveryPricesRange>? = null,
    @JvmField val reservationConfiguration: app.dto.shop.ShopReservationConfigurationDto? = null,
    @JvmField val deliveryTimes: DeliveryTimes? = null,
    @JvmField val minimalOrderAmount: String? = null,
)
