/*
 * Suspend callback that hands its Offer to the adapter's item-click listener, looked up on each
 * call, and skips the call while that listener is null.
 */
package ua.com.wl.presentation.screens.cart

import offers2.Offer

internal class OnItemClick(private val adapter: CartAdapter, private val item: Offer) : suspend (Unit) -> Unit {
	
	override suspend fun invoke(unit: Unit) {
		adapter.onItemClickListener?.invoke(item)
	}
}
