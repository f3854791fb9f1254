/*
 * Forwards a view tap to the adapter's onOfferInfoClick with the constructor's offer; a null
 * callback makes it do nothing.
 */
package ua.com.wl.presentation.screens.offers

import android.view.View
import offers2.Offer

class OfferInfoClickAction2(
    private val adapter: OffersAdapter,
    private val item: Offer
) {

    suspend operator fun invoke(item: View) {
        adapter.onOfferInfoClick?.invoke(this@OfferInfoClickAction2.item)
    }
}
