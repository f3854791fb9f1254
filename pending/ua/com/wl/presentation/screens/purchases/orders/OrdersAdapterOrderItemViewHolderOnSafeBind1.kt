package ua.com.wl.presentation.screens.purchases.orders

import android.view.View

import model.OrderItem

internal class OrdersAdapterOrderItemViewHolderOnSafeBind1(
        private val adapter: OrdersAdapter,
        private val item: OrderItem
) : suspend (View) -> Unit {

    /**
     * Does nothing while the adapter has no order click listener.
     */
    override suspend fun invoke(v: View) {
        adapter.onOrderClick?.invoke(item)
    }
}
