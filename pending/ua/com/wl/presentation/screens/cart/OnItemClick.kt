package ua.com.wl.presentation.screens.cart

import android.view.View
import offers2.Offer

internal class OnItemClick(private val adapter: CartAdapter, private val item: Offer) {
	
	suspend fun onClick(view: View) {
		// The click reports the offer captured at construction, and nothing happens without a
		// listener.
		adapter.onItemClickListener?.invoke(item)
	}
}
