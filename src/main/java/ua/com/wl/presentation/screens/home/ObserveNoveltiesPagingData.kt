/*
 * Collects the view model's offers paging stream and submits each snapshot to the novelties
 * adapter on the main dispatcher.
 */
package ua.com.wl.presentation.screens.home

import app.jobs.collectWith
import kotlinx.coroutines.withContext
import ua.com.wl.utils.CoroutineDispatchers

internal suspend fun HomeFragment.observeNoveltiesPagingData() {
    viewModel
        ?.offersPagingData
        ?.collectWith { data ->
            withContext(CoroutineDispatchers.mainDispatcher) {
                noveltiesAdapter.submitData(data)
            }
        }
}
