package ua.com.wl.presentation.screens.cart

import android.view.View
import offers2.Offer

internal class OnIncreaseClick(private val adapter: CartAdapter, private val item: Offer) {
	
	suspend fun onClick(view: View) {
		// When the adapter has no increase listener set, the click is ignored.
		adapter.onIncreaseListener?.invoke(item)
	}
}
