/*
 * Handles a pre-order increment for an offer: it may warn about the shop's hours, re-shows the
 * back button, raises the counter in the view model and may report an addition.
 */
package ua.com.wl.presentation.screens.offers.rubrics.rubric

import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import offers2.Offer
import ua.com.wl.archetype.core.android.view.activity.BaseActivity

class IncrementOfferPreOrderAction(
    private val fragment: RubricOffersFragment
) : (Offer) -> Unit {

    override fun invoke(offer: Offer) {
        // The schedule check runs in its own coroutine on the fragment's lifecycle scope, so the
        // counter update below does not wait for it.
        fragment.lifecycleScope.launch {
            // Waits for the first business value; a null view model or business, or a false
            // deliveryConfig, skips the check.
            if (fragment.viewModel?.business?.asFlow()?.first()?.deliveryConfig == true) {
                fragment.checkShopWorkSchedule()
            }
        }
        (fragment.activity as BaseActivity<*, *>).backVisibilityFlow.value = true
        fragment.viewModel?.incOfferPreOrderCounter(offer.id, offer.weightUnit)
        if (offer.sequence == 0) {
            fragment.analyticsTracker.trackPreOrderAdded(offerId = offer.id, offerTitle = offer.name.orEmpty())
        }
    }

}
