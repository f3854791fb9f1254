/*
 * Drives an article screen by turning actions pushed into events into view state for uiState. Load
 * and Refresh fetch the article on the IO dispatcher and store it in article, while
 * ArticleAction.Load fetches the article's bonus details and marks the held article as read. Both
 * paths share the article LiveData and the newsItemId read from the fragment arguments, and init
 * mirrors network availability into networkStatus.
 */
package ua.com.wl.presentation.screens.article

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.jobs.collectWith
import app.jobs.postOrSetValue
import app.repository.BannerRepository
import app.state.ProjectActionState
import app.state.ViewState
import com.google.android.play.core.assetpacks.c1_2
import analytics.AnalyticsTracker
import news.NewsArticle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.data.properties.Configurator
import ua.com.wl.utils.CoroutineDispatchers
import ua.com.wl.utils.NetworkStatusTracker

class ArticleFragmentVM(
    extras: Bundle,
    application: Application,
    val newsFeedInteractor: BannerRepository,
    val analytics: AnalyticsTracker,
    networkStatusTracker: NetworkStatusTracker,
    val configurator: Configurator
) : StatelessFragmentViewModel(application) {

    val networkStatus = MutableLiveData<Boolean>()
    /**
     * Starting at ProjectActionState.Load means the first collection by uiState triggers the
     * initial article load without any call from the view.
     */
    val events = MutableStateFlow<ProjectActionState>(ProjectActionState.Load)

    /**
     * The liveData block runs only while uiState has an active observer, so nothing is loaded
     * until the screen observes it.
     */
    val uiState: LiveData<ViewState<Unit>> = liveData(viewModelScope.coroutineContext) {
        events.collectWith {
            when (it) {
                is ProjectActionState.Load -> loadArticle(isRefresh = false, scope = this)
                is ProjectActionState.Refresh -> loadArticle(isRefresh = true, scope = this)
                is ArticleAction.Load -> collectBonuses(this)
            }
        }
    }

    val article = MutableLiveData<NewsArticle?>()
    /**
     * Bundle.getInt yields 0 when the argument is absent, and that value then goes to both
     * repository calls.
     */
    val newsItemId = extras.getInt("news_item_id")

    private suspend fun collectBonuses(scope: LiveDataScope<ViewState<Unit>>) {
        // Nothing to update until a state has been emitted
        val lastState = c1_2.B(uiState) ?: return
        c1_2.p0(scope, lastState, BonusesCollectResult.Started)

        // The repository call runs on the IO dispatcher, and the result is handled back in the
        // liveData block's context.
        val result = withContext(CoroutineDispatchers.ioDispatcher) {
            newsFeedInteractor.loadBannerDetails(newsItemId)
        }
        result.onSuccess {
            it?.also { balance -> analytics.log("article_bonuses", "id" to newsItemId, "balance" to balance.bonusesBalance) }
            // When no article is held yet, null is written back; otherwise a copy with isRead set
            // to true replaces it, so observers see the read flag.
            article.value.also { current ->
                if (current == null) {
                    article.postOrSetValue(null)
                } else {
                    article.postOrSetValue(current.copy(isRead = true))
                }
                c1_2.p0(scope, lastState, BonusesCollectResult.BonusesCollected())
            }
        }.onError {
            c1_2.p0(scope, lastState, BonusesCollectResult.BonusesCollected(it))
        }.onComplete {
            c1_2.f0(events)
            c1_2.w(scope, lastState)
        }
    }

    private suspend fun loadArticle(isRefresh: Boolean, scope: LiveDataScope<ViewState<Unit>>) {
        c1_2.c0(scope, isRefresh)
        val result = withContext(CoroutineDispatchers.ioDispatcher) {
            newsFeedInteractor.loadBanner(newsItemId)
        }
        result.onComplete { c1_2.N(scope) }
            .onSuccess {
                // Analytics is only tracked for a non-null article, but null is still stored
                // below.
                it?.also { article -> analytics.trackArticle(article.id, article.title) }
                article.postOrSetValue(it)
                c1_2.t0(scope)
            }
            .onError { c1_2.A(scope, it) }
            .onComplete {
                c1_2.f0(events)
                c1_2.v(scope)
            }
    }

    init {
        // Collecting in viewModelScope, which runs on the main dispatcher, lets the direct value
        // assignment happen on the main thread and stops when the ViewModel is cleared.
        viewModelScope.launch {
            networkStatusTracker.isAvailable.collectWith { networkStatus.value = it }
        }
    }
}
