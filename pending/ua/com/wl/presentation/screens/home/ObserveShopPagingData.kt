/*
 * Collects the view model's shop paging stream with a collector built for this fragment.
 */
package ua.com.wl.presentation.screens.home

import flows.collectWith

internal suspend fun HomeFragment.observeShopPagingData() {
    viewModel
        ?.shopPagingData
        ?.collectWith(shopPagingDataCollector(this))
}
