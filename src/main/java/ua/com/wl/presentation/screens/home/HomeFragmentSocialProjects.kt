/*
 * Passes a paging stream of charity projects to the social projects adapter on the main thread.
 */
package ua.com.wl.presentation.screens.home

import androidx.paging.PagingData
import charity.CharityProject
import kotlinx.coroutines.withContext
import ua.com.wl.utils.CoroutineDispatchers

internal suspend fun HomeFragment.submitSocialProjects(pagingData: PagingData<CharityProject>) {
    // The immediate main dispatcher runs the submission without re-posting when the caller is
    // already on the main thread.
    withContext(CoroutineDispatchers.mainDispatcher.immediate) {
        socialProjectsAdapter.submitData(pagingData)
    }
}
