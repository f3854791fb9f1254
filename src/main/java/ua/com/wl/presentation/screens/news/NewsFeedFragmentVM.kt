/*
 * Builds a paged news feed whose scope is set by the "source" extra, plus a one-off lookup that
 * fills cityId. pagingData reads the source once and observes the current city or shop from the
 * project repository. It then switches to paging banners: by shop id for a shop, or while user
 * stats are non-null for a city. Each flatMapLatest cancels the previous inner stream when
 * upstream emits again. Any error downstream of the source check becomes an empty PagingData.
 */
package ua.com.wl.presentation.screens.news

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.facebook.appevents.ml.e_2
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import news.NewsArticle
import app.repository.BannerRepository
import app.repository.ProfileRepository
import app.repository.ProjectRepository
import app.state.PagingUiState
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.data.properties.Configurator
import ua.com.wl.utils.CoroutineDispatchers

class NewsFeedFragmentVM(
    extras: Bundle,
    application: Application,
    configurator: Configurator,
    private val consumerInteractor: ProfileRepository,
    private val shopsInteractor: ProjectRepository,
    val newsFeedInteractor: BannerRepository,
) : StatelessFragmentViewModel(application) {

    /**
     * Defaults to "shop" when the extra is missing; any other unexpected value makes pagingData
     * throw, and catch turns that into an empty feed.
     */
    private val source = extras.getString("source", "shop")

    @JvmField val shopState: MutableStateFlow<PagingUiState> = MutableStateFlow(PagingUiState.Loading)

    /**
     * Starts null and is filled by getCityWhenLoginWithoutRegistration from the first returned
     * item.
     */
    val cityId: MutableStateFlow<Int?> = MutableStateFlow(null)

    @OptIn(ExperimentalCoroutinesApi::class)
    val pagingData: Flow<PagingData<NewsArticle>> = flowOf(source)
        .flatMapLatest {
            // Depending on the source, we observe different data
            when (it) {
                "city" -> shopsInteractor.observeCities().mapLatest { city -> it to city?.id }
                "shop" -> shopsInteractor.observe().mapLatest { shop -> it to shop?.shopId }
                else -> error("Unexpected news feed source")
            }
        }
        .flatMapLatest { (source, id) ->
            // If id from the source is null, then return empty feed
            if (id == null) {
                return@flatMapLatest emptyFlow()
            }

            // The city branch passes -1 instead of the observed city id, so here the id only
            // decides whether a feed exists at all; each new user stats emission restarts paging.
            when (source) {
                "city" -> consumerInteractor.observeUserStats().flatMapLatest { customer ->
                    return@flatMapLatest if (customer != null) newsFeedInteractor.pageBanners(null, null, -1, 1, e_2.y()).cachedIn(viewModelScope) else emptyFlow()
                }
                "shop" -> newsFeedInteractor.pageBanners(null, null, id, 1, e_2.y()).cachedIn(viewModelScope)
                else -> error("Unexpected news feed source")
            }
        }
        .catch { emit(PagingData.empty()) }

    fun getCityWhenLoginWithoutRegistration() {
        viewModelScope.launch {
            withContext(CoroutineDispatchers.ioDispatcher) {
                // The call runs on the IO dispatcher, and its Result is handled back on the
                // viewModelScope's dispatcher.
                shopsInteractor.getCouponPage(1, 1)
            }.onSuccess {
                // Only the first item is used; on failure or no items, cityId keeps its value.
                it?.items?.firstOrNull()?.let { city -> cityId.value = city.id }
            }
        }
    }
}
