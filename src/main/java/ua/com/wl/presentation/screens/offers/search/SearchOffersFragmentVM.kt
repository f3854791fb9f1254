/*
 * Drives a search screen that lists paged offers for one shop. Text written to searchQuery is
 * debounced, sent to analytics when non-null, and turned into a new paged offers stream, and
 * flatMapLatest cancels the previous stream. The shop id from the extras scopes the paged query,
 * the shop load and both counter calls. Counter changes run as coroutines in viewModelScope, so
 * they end when the view model is cleared.
 */
package ua.com.wl.presentation.screens.offers.search

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn

import app.model.Shop
import app.repository.OffersRepository
import app.repository.ProjectRepository
import app.repository.ReviewRepository
import app.state.PagingUiState

import analytics.AnalyticsTracker

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.dlp.domain.interactors.OffersSource

class SearchOffersFragmentVM(
    extras: Bundle,
    application: Application,
    private val offersInteractor: OffersRepository,
    private val cartInteractor: ReviewRepository,
    private val shopsInteractor: ProjectRepository,
   private val analytics: AnalyticsTracker,
): StatelessFragmentViewModel(application) {
    /**
     * Starts as null, so the first load runs with no query and no analytics event.
     */
    val searchQuery: MutableStateFlow<String?> = MutableStateFlow(null)
    /**
     * A value is passed on only after it stays unchanged for 1000 ms, so fast typing emits just
     * the last text.
     */
    @OptIn(FlowPreview::class)
    private val debouncedSearchQuery: Flow<String?> = searchQuery
        .debounce(1000)
    /**
     * getInt yields 0 when the key is absent.
     */
    private val shopId = extras.getInt("shop_id")
    val isLoading = MutableLiveData<Boolean>()
    val uiState = MutableStateFlow<PagingUiState>(PagingUiState.Loading)
    @OptIn(ExperimentalCoroutinesApi::class)
    val offersPagingData = debouncedSearchQuery.flatMapLatest { query ->
        if (query != null) analytics.trackSearch(query)
        // cachedIn keeps loaded pages in viewModelScope, so collectors can re-collect without
        // reloading.
        offersInteractor.getOffersPaged(
            OffersSource.SHOP,
            // 0 means no shop was passed
            shopId.takeIf { it != 0 },
            query,
            com.facebook.appevents.ml.e_2.v(),
        )
            .cachedIn(viewModelScope)
    }
    suspend fun fetchShop(): Shop? {
        val resource = shopsInteractor.loadProject(shopId)
        return resource.getOrNull()
    }
    /**
     * Launched without awaiting, so the caller gets no result or error back.
     */
    fun decOfferPreOrderCounter(offerId: Int, offerWeight: Float?) {
        viewModelScope.launch {
            cartInteractor.updateRating(shopId, offerId, offerWeight)
        }
    }

    fun incOfferPreOrderCounter(offerId: Int, offerWeight: Float?) {
        viewModelScope.launch {
            cartInteractor.rateItem(shopId, offerId, offerWeight)
        }
    }
}
