/*
 * Opens the promotion screen from the home fragment, passing the promotion id and the current shop
 * id, with the cart and pre-order flags always set to true.
 */
package ua.com.wl.presentation.screens.home

import android.os.Bundle
import navigation.findNavControllerSafely
import promotions.Promotion
import ua.com.wl.dongustavo.R

class PromotionNavigation(
    private val fragment: HomeFragment,
    private val promo: Promotion,
) {
    suspend fun run() {
        // Returns without navigating when no controller is found for the home destination.
        val navigationController = fragment.findNavControllerSafely(R.id.homeFragment) ?: return
        val promotionId = promo.id
        // Falls back to 0 when the view model, shop or id is null.
        val shopId = (fragment.viewModel as HomeFragmentVM?)?.fetchShop()?.id ?: 0
        navigationController.navigate(
            R.id.promotion,
            Bundle().apply {
                putInt("promotion_id", promotionId)
                putInt("shop_id", shopId)
                putBoolean("is_cart_enabled", true)
                putBoolean("is_pre_order_allowed", true)
            }
        )
    }
}
