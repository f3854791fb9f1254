package ua.com.wl.presentation.screens.purchases.orders

import android.view.View

import model.OrderItem

internal class OrdersAdapterOrderItemViewHolderOnSafeBind2(
        private val adapter: OrdersAdapter,
        private val item: OrderItem
) : suspend (View) -> Unit {

    /**
     * Passes only the item id, and does nothing without a rating listener.
     */
    override suspend fun invoke(v: View) {
        adapter.onRatingChanged?.invoke(item.id)
    }
}
