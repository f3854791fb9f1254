package shopdata

import shop.schedule.ShopPreOrderDeliveryPricesRange

/** Delivery price ranges by the order total they start from. */
class DeliveryItemComparator : Comparator<ShopPreOrderDeliveryPricesRange> {
    override fun compare(a: ShopPreOrderDeliveryPricesRange, b: ShopPreOrderDeliveryPricesRange) =
        compareValues(a.totalPriceFrom?.toFloatOrNull(), b.totalPriceFrom?.toFloatOrNull())
}
