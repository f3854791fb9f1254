/*
 * Feeds the home view model's promotion paging data to a PromotionsCollector, and does nothing if
 * the view model or the data is null.
 */
package ua.com.wl.presentation.screens.home

import flows.collectWith

class ObservePromotions(
    private val fragment: HomeFragment,
) {
    suspend fun run() {
        val viewModel = fragment.viewModel as HomeFragmentVM? ?: return
        val promotions = viewModel.promotionsPagingData ?: return
        collectWith(
            promotions,
            PromotionsCollector(fragment)
        )
    }
}
