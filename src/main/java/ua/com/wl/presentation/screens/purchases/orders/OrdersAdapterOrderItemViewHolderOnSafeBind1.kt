/*
 * A suspend callback bound to one order item; calling it passes that item to the adapter's
 * order-click listener, and does nothing when no listener is set.
 */
package ua.com.wl.presentation.screens.purchases.orders

import app.orders.SimpleOrderDto as OrderItem

internal class OrdersAdapterOrderItemViewHolderOnSafeBind1(
        private val adapter: OrdersAdapter,
        private val item: OrderItem
) : suspend (Unit) -> Unit {

    override suspend fun invoke(unit: Unit) {
        adapter.onOrderClick?.invoke(item)
    }
}
