/*
 * A suspend callback bound to one order item; calling it passes the item's id to the adapter's
 * rating listener, and does nothing when no listener is set.
 */
package ua.com.wl.presentation.screens.purchases.orders

import app.orders.SimpleOrderDto as OrderItem

internal class OrdersAdapterOrderItemViewHolderOnSafeBind2(
        private val adapter: OrdersAdapter,
        private val item: OrderItem
) : suspend (Unit) -> Unit {

    override suspend fun invoke(unit: Unit) {
        adapter.onRatingChanged?.invoke(item.id)
    }
}
