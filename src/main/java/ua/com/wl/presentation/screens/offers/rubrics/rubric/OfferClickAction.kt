/*
 * Opens the offer screen through the rubrics navigation controller, passing the offer id and the
 * fragment's shop id, with cart and pre-order flags set to true.
 */
package ua.com.wl.presentation.screens.offers.rubrics.rubric

import android.os.Bundle
import offers2.Offer
import navigation.findNavController
import ua.com.wl.dongustavo.R

class OfferClickAction(
    private val fragment: RubricOffersFragment
) : (Offer) -> Unit {

    override fun invoke(offer: Offer) {
        // If no controller is found, the safe call skips navigation.
        fragment.findNavController(R.id.rubricsFragment)?.navigate(R.id.offer, Bundle().apply {
            putInt("offer_id", offer.id)
            putInt("shop_id", fragment.shopId)
            putBoolean("is_cart_enabled", true)
            putBoolean("is_pre_order_allowed", true)
        })
    }

}
