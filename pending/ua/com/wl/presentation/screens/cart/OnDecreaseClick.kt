package ua.com.wl.presentation.screens.cart

import android.view.View
import offers2.Offer

internal class OnDecreaseClick(private val adapter: CartAdapter, private val item: Offer) {
	
	suspend fun onClick(view: View) {
		// When the adapter has no decrease listener set, the click is ignored.
		adapter.onDecreaseListener?.invoke(item)
	}
}
