/*
 * Forwards a pre-order click to the adapter's listener, doing nothing when none is set.
 */
package ua.com.wl.presentation.screens.purchases.pre_orders

import preorder.PreOrderDto as PreOrder

internal fun PreOrdersAdapter.dispatchPreOrderClick(item: PreOrder) {
    onPreOrderClick?.invoke(item)
}
