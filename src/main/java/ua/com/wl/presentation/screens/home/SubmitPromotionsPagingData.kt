/*
 * Submits one promotions paging snapshot, supplied by the caller, to the promotions adapter after
 * switching to the main dispatcher.
 */
package ua.com.wl.presentation.screens.home

import androidx.paging.PagingData
import kotlinx.coroutines.withContext
import promotions.Promotion
import ua.com.wl.utils.CoroutineDispatchers

internal suspend fun HomeFragment.submitPromotionsPagingData(data: PagingData<Promotion>) {
    withContext(CoroutineDispatchers.mainDispatcher) {
        promotionsAdapter.submitData(data)
    }
}
