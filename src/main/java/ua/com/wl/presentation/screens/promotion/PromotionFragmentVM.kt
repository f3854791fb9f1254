/*
 * A view model for a promotion screen that reads a promotion id, a shop id and an optional rubric
 * id from its arguments bundle. Emitting Load or Refresh into actions makes the uiState LiveData
 * load the promotion and put it into promotion, while offers pages through the shop's offers for
 * that promotion. The promotion load only runs while uiState has an active observer.
 */
package ua.com.wl.presentation.screens.promotion

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.repository.OffersRepository
import app.repository.ProjectRepository
import app.repository.PromoRepository
import app.repository.ReviewRepository
import com.facebook.appevents.ml.e_2
import com.google.android.play.core.assetpacks.c1_2
import analytics.AnalyticsTracker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import promotions.Promotion
import app.state.PagingUiState
import app.state.ProjectActionState
import app.state.ViewState
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.dlp.domain.interactors.OffersSource
import ua.com.wl.utils.CoroutineDispatchers
import app.model.Shop

class PromotionFragmentVM(
    extras: Bundle,
    application: Application,
    val cartInteractor: ReviewRepository,
    val configurator: Configurator,
    val shopsInteractor: ProjectRepository,
    val offersInteractor: OffersRepository,
    val promotionsInteractor: PromoRepository,
    businessDataStore: BusinessDataStore,
    val analytics: AnalyticsTracker
) : StatelessFragmentViewModel(
    application
) {

    val businessData = businessDataStore.observe().asLiveData(viewModelScope.coroutineContext)

    /**
     * Bundle.getInt returns 0 when a key is absent, so a missing promotion or shop id becomes 0.
     */
    val promotionId = extras.getInt(ExtraPromotionId)
    val shopId = extras.getInt(ExtraShopId)
    /**
     * containsKey keeps an absent rubric as null, because getInt alone would turn it into 0.
     */
    val categoryId = if (extras.containsKey(ExtraRubricId)) extras.getInt(ExtraRubricId) else null

    @JvmField val promotionState = MutableStateFlow<PagingUiState>(PagingUiState.Loading)

    @JvmField val actions = MutableStateFlow<ProjectActionState>(ProjectActionState.Load)

    /**
     * collectLatest cancels a load that is still running when a new action arrives, and states
     * other than Load and Refresh are ignored.
     */
    val uiState: LiveData<ViewState<Unit>> = liveData(viewModelScope.coroutineContext) {
        actions.collectLatest {
            when (it) {
                is ProjectActionState.Load -> loadPromotion(false, this)
                is ProjectActionState.Refresh -> loadPromotion(true, this)
                else -> {}
            }
        }
    }

    val promotion = MutableLiveData<Promotion?>()

    /**
     * flatMapLatest drops the previous paging flow whenever the observed shop changes. For
     * example, with shopId 0 and an observed shop 12 the search uses 12, while with shopId 5 it
     * always uses 5.
     */
    val offers = shopsInteractor.observe()
        .flatMapLatest { currentShop ->
            // 0 means no fixed shop: the currently observed one is used
            val curShopId = if (shopId == 0) currentShop?.shopId else shopId
            // With no fixed shop and no observed shop, the flow emits no offers.
            if (curShopId == null) emptyFlow()
            else offersInteractor.searchOffers(
                OffersSource.SHOP,
                curShopId,
                promotionId,
                categoryId,
                e_2.v()
            ).cachedIn(viewModelScope)
        }

    fun incOfferPreOrderCounter(offerId: Int, offerWeight: Float?) {
        viewModelScope.launch {
            // The call is launched without waiting, and it uses the shopId field even when that is
            // 0.
            cartInteractor.rateItem(shopId, offerId, offerWeight)
        }
    }

    fun decOfferPreOrderCounter(offerId: Int, offerWeight: Float?) {
        viewModelScope.launch {
            cartInteractor.updateRating(shopId, offerId, offerWeight)
        }
    }

    /**
     * The repository call runs on the IO dispatcher, and withContext returns to the caller's
     * context before the handlers run. This is why promotion.value is not assigned from the IO
     * dispatcher.
     */
    private suspend fun loadPromotion(isRefresh: Boolean, liveDataScope: LiveDataScope<ViewState<Unit>>) {
        c1_2.c0(liveDataScope, isRefresh)
        withContext(CoroutineDispatchers.ioDispatcher) { promotionsInteractor.loadPromo(promotionId) }
            .onComplete {
                c1_2.N(liveDataScope)
            }
            .onSuccess {
                // The view is logged only when the loaded promotion is not null.
                it?.let { promotion -> analytics.logPromotionView(promotion.name, promotion.id) }
                promotion.value = it
                c1_2.t0(liveDataScope)
            }
            .onError {
                c1_2.A(liveDataScope, it)
            }
            .onComplete {
                c1_2.f0(actions)
                c1_2.v(liveDataScope)
            }
    }

    /**
     * Loads by the configured demo project id and region, then loads a project by the result's
     * shopId. It returns null if either step yields no value.
     */
    suspend fun fetchShop(): Shop? {
        val result = shopsInteractor.load(
            configurator.demoProjectId,
            configurator.demoProjectRegion
        )
        val firstShopChain = result.getOrNull() ?: return null
        val shop = shopsInteractor.loadProject(firstShopChain.shopId).getOrNull()
        return shop
    }
}

/**
 * These keys must match those the constructor reads from extras.
 */
const val ExtraPromotionId = "promotion_id"
const val ExtraShopId = "shop_id"
const val ExtraRubricId = "rubric_id"
