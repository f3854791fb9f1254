/*
 * Decrements the offer's pre-order counter through the view model, then logs a removal to
 * analytics only when the offer's sequence is 1.
 */
package ua.com.wl.presentation.screens.home

import offers2.Offer

class OfferActionListener(private val fragment: HomeFragment) :
    (Offer) -> Unit {

    override fun invoke(offer: Offer) {
        (fragment.viewModel as HomeFragmentVM?)?.let {
            it.decOfferPreOrderCounter(offer.id, offer.weightUnit)
        }
        if (offer.sequence == 1) {
            fragment.analytics.logOfferRemoved(offer.id, offer.name ?: "")
        }
    }
}
