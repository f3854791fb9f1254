/*
 * Handles a pre-order decrement for an offer: it re-shows the back button, lowers the offer's
 * counter in the view model and may report a removal.
 */
package ua.com.wl.presentation.screens.offers.rubrics.rubric

import offers2.Offer
import ua.com.wl.archetype.core.android.view.activity.BaseActivity

class DecrementOfferPreOrderAction(private val fragment: RubricOffersFragment) : (Offer) -> Unit {

    override fun invoke(offer: Offer) {
        (fragment.activity as BaseActivity<*, *>).backVisibilityFlow.value = true
        fragment.viewModel?.decOfferPreOrderCounter(offer.id, offer.weightUnit)
        // Analytics fire only when the sequence is 1, so other decrements send no event.
        if (offer.sequence == 1) {
            fragment.analyticsTracker.trackPreOrderRemoved(offerId = offer.id, offerTitle = offer.name.orEmpty())
        }
    }

}
