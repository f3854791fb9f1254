/*
 * Forwards a view tap to the adapter's onOfferShopClick with the offer given at construction,
 * ignoring the View.
 */
package ua.com.wl.presentation.screens.offers

import android.view.View
import offers2.Offer

class OfferShopClickAction(
    private val adapter: OffersAdapter,
    private val item: Offer
) {

    suspend operator fun invoke(item: View) {
        adapter.onOfferShopClick?.invoke(this@OfferShopClickAction.item)
    }
}
