package order

import app.dto.shop.Shop

/** An order of the consumer as a list shows it. */
data class OrderItem(
    @JvmField val id: Int,
    @JvmField val number: Int,
    @JvmField val status: String?,
    @JvmField val createdAt: String?,
    @JvmField val shop: Shop?,
)
