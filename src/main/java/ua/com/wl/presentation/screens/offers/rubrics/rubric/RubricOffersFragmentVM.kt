/*
 * Builds a paged list of offers for one shop and rubric, both read from the extras Bundle, and
 * lets the screen reset that list. Two streams are merged: each value sent to refreshChannel emits
 * an empty page, and each change of the saved cache-preference flag restarts the paging request.
 * The init block seeds that flag before the offers stream is built, so the stream reads a set
 * value. The class also exposes business data, shop loading and two counter actions, each tied to
 * the same shop id.
 */
package ua.com.wl.presentation.screens.offers.rubrics.rubric

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.facebook.appevents.ml.e_2
import kotlin.reflect.p_2
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import offers2.Offer
import app.repository.OffersRepository
import app.repository.ProjectRepository
import app.repository.ReviewRepository
import app.state.PagingUiState
import ua.com.wl.archetype.mvvm.view.fragment.StatefulFragmentViewModel
import ua.com.wl.dlp.data.store.proto.BusinessData
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.dlp.domain.interactors.OffersSource
import ua.com.wl.dlp.domain.pagination.remote_mediators.CacheConfig
import ua.com.wl.presentation.screens.offers.rubrics.rubric.RubricOffersFragment.Companion.IS_DB_CACHE_PREFERRED_KEY

class RubricOffersFragmentVM(
    extras                : Bundle,
    stateHandle           : SavedStateHandle,
    application           : Application,
    offersInteractor      : OffersRepository,
    val cartInteractor    : ReviewRepository,
    val shopsInteractor   : ProjectRepository,
    businessDataStore     : BusinessDataStore
) : StatefulFragmentViewModel(application, stateHandle) {

    /**
     * Bundle.getInt yields 0 when the key is absent, so a missing id becomes 0 rather than
     * failing.
     */
    private val shopId   = extras.getInt("shop_id")

    private val rubricId = extras.getInt("rubric_id")

    init{
        // Only seeds when absent, so a value restored after process recreation is kept.
        if ( ! stateHandle.contains(IS_DB_CACHE_PREFERRED_KEY)){
            stateHandle.set(IS_DB_CACHE_PREFERRED_KEY, false)
        }
    }

    val business: LiveData<BusinessData> = businessDataStore.business().asLiveData(p_2.L(this))

    val loginWithoutRegistration = MutableLiveData(false)

    /**
     * CONFLATED keeps only the latest unread signal, so several quick refresh sends collapse into
     * one empty page.
     */
    val refreshChannel = Channel<Unit>(Channel.CONFLATED)

    val offersState = MutableStateFlow<PagingUiState>(PagingUiState.Loading)

    /**
     * flattenMerge(2) collects both inner flows at once, so a refresh can clear the list while
     * paging is active.
     */
    val offers: Flow<PagingData<Offer>> =
        flowOf(
            // every refresh request clears the list
            refreshChannel.receiveAsFlow().map {
                PagingData.empty<Offer>()
            },
            stateHandle.getLiveData<Boolean>(IS_DB_CACHE_PREFERRED_KEY).asFlow().flatMapLatest { isCachePreferred ->
                offersInteractor.pageOffers(
                    OffersSource.SHOP,
                    shopId,
                    null,
                    rubricId,
                    1,
                    CacheConfig(isCachePreferred),
                    e_2.v()
                ).cachedIn(viewModelScope)
            }
        ).flattenMerge(2)


    /**
     * Returns null instead of throwing when loading fails.
     */
    suspend fun fetchShop() = shopsInteractor.loadProject(shopId).getOrNull()

    fun decOfferPreOrderCounter(offerId: Int, offerWeight: Float?) {
        // Fire-and-forget: the result is not reported back to the caller.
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
