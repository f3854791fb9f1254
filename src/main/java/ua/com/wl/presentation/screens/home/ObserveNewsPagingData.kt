/*
 * Collects the view model's news paging stream and submits each snapshot to the news adapter on
 * the main dispatcher.
 */
package ua.com.wl.presentation.screens.home

import app.jobs.collectWith
import kotlinx.coroutines.withContext
import ua.com.wl.utils.CoroutineDispatchers

internal suspend fun HomeFragment.observeNewsPagingData() {
    viewModel
        ?.newsPagingData
        ?.collectWith { data ->
            withContext(CoroutineDispatchers.mainDispatcher) {
                newsAdapter.submitData(data)
            }
        }
}
