/*
 * Notifications come page by page from the news repository and pass through withDateSeparators as
 * NotificationItemModel rows. cachedIn keeps the pages for as long as the view model lives.
 * networkAvailable mirrors the tracker from construction on. markNotificationAsRead sends the
 * request's ids one at a time, and getCurrentShop gives the loaded shop or null when the load
 * fails.
 */
package ua.com.wl.presentation.screens.history.notifications

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.repository.NewsRepository
import app.repository.ProjectRepository
import app.state.PagingUiState
import com.facebook.appevents.ml.e_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import likes.LikeRequest
import notifications.NotificationItemModel
import requests.NotificationsReadRequest
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.domain.Result
import ua.com.wl.presentation.screens.history.withDateSeparators
import ua.com.wl.utils.NetworkStatusTracker

/** The consumer's notifications, newest first, with a date row before each day; marks them read. */
class NotificationsHistoryFragmentVM(
    application: Application,
    private val historyInteractor: NewsRepository,
    val configurator: Configurator,
    private val shopsInteractor: ProjectRepository,
    networkStatusTracker: NetworkStatusTracker,
) : StatelessFragmentViewModel(application) {

    val pagingState = MutableStateFlow<PagingUiState>(PagingUiState.Loading())
    /** Tracked from construction: the list's clicks read its value without observing it. */
    val networkAvailable = MutableLiveData<Boolean>()

    init {
        // The collection runs in viewModelScope, so it ends when the view model is cleared.
        viewModelScope.launch { networkStatusTracker.isAvailable.collect { networkAvailable.postValue(it) } }
    }

    val notificationsPagingData = historyInteractor.pageNews(0, e_2.y())
        .withDateSeparators({ it.createdAt }, { HistoryItem.ListItem(NotificationItemModel(it)) }, { HistoryItem.SeparatorItem(it) })
        .cachedIn(viewModelScope)

    /** Marks each notification of the request read; stops at the first failure. */
    suspend fun markNotificationAsRead(request: NotificationsReadRequest): Result<Boolean> {
        // Starting from success means a request with no ids returns Success(true) without a single
        // call.
        var result: Result<Boolean> = Result.Success(true)
        for (id in request.ids) {
            result = historyInteractor.likeArticle(LikeRequest(id))
            // For ids 4, 7 and 9, a failure on 7 returns that error and 9 is never sent; with no
            // failure, the last call's result is returned.
            if (result is Result.Error) break
        }
        return result
    }

    suspend fun getCurrentShop() = shopsInteractor.load().getOrNull()
}
