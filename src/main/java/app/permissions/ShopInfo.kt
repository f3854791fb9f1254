package app.permissions

/** What a shop lets its consumers do: pre-order, and which ways of getting the order. */
data class ShopInfo(
    @JvmField val preOrderAvailable: Boolean?,
    @JvmField val deliveryAvailable: Boolean?,
    @JvmField val takeawayAvailable: Boolean?,
    @JvmField val inPlaceAvailable: Boolean?,
)
