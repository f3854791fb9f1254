/*
 * The screen reads offer_id and shop_id from its arguments and observes the stored offer, the
 * business data and the network state. It drives loads through actions: uiState turns each action
 * other than Idle into a details load. The pre-order counter calls change the cart for a shop and
 * then log an analytics event carrying the offer's name. fetchShop loads the passed shop, if there
 * is one.
 */
package ua.com.wl.presentation.screens.offer

import analytics.AnalyticsTracker
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.model.Shop
import app.repository.OffersRepository
import app.repository.ProfileRepository
import app.repository.ProjectRepository
import app.repository.ReviewRepository
import app.state.ProjectActionState
import app.state.ViewState
import com.google.android.play.core.assetpacks.A
import com.google.android.play.core.assetpacks.N
import com.google.android.play.core.assetpacks.c0
import com.google.android.play.core.assetpacks.f0
import com.google.android.play.core.assetpacks.t0
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.utils.NetworkStatusTracker

/** What the offer screen asks beyond load and refresh: fetch the offer again once the network is back. */
sealed class OfferActionState : ProjectActionState() {
    /**
     * uiState only tells Refresh apart from the other actions, so LoadData runs the same
     * non-refresh load as Load.
     */
    object LoadData : OfferActionState()
}

class OfferFragmentVM(
    extras: Bundle,
    application: Application,
    val cartInteractor: ReviewRepository,
    val shopsInteractor: ProjectRepository,
    val offersInteractor: OffersRepository,
    profileRepository: ProfileRepository,
    businessDataStore: BusinessDataStore,
    val analytics: AnalyticsTracker,
    configurator: Configurator,
    networkStatusTracker: NetworkStatusTracker
) : StatelessFragmentViewModel(application) {

    /**
     * getInt gives 0 when offer_id is missing.
     */
    val offerId = extras.getInt("offer_id")
    /** 0 (no shop passed) reads as null: the counters then stay as they are. */
    val nullableShopId = extras.getInt("shop_id").takeIf { it != 0 }

    val businessData = businessDataStore.observe().asLiveData(viewModelScope.coroutineContext)
    val networkAvailable = networkStatusTracker.isAvailable.asLiveData(viewModelScope.coroutineContext)
    val loading = MutableLiveData<Boolean?>()
    val actions = MutableStateFlow<ProjectActionState>(ProjectActionState.Load)

    /** The offer as stored: the details load writes into it, the cart counters too. */
    val offer = offersInteractor.observeOffer(offerId).asLiveData(viewModelScope.coroutineContext)

    val uiState: LiveData<ViewState<Unit>> = liveData(viewModelScope.coroutineContext) {
        // collectLatest cancels a load that is still running when a new action arrives, so only
        // the latest action's result reaches the state.
        actions.collectLatest {
            // Idle actions start no load.
            if (it === ProjectActionState.Idle) return@collectLatest
            c0(it === ProjectActionState.Refresh)
            offersInteractor.loadOfferDetails(offerId)
                .onComplete { N() }
                .onSuccess { t0() }
                .onError { e -> A(e) }
            actions.f0()
        }
    }

    fun incOfferPreOrderCounter(shopId: Int) = changeCounter(shopId, true)

    fun decOfferPreOrderCounter(shopId: Int) = changeCounter(shopId, false)

    private fun changeCounter(shopId: Int, inc: Boolean) {
        viewModelScope.launch {
            // Both directions pass offerId for the given shop; the analytics event is logged only
            // after the cart call returns.
            if (inc) cartInteractor.rateItem(shopId, offerId, null) else cartInteractor.updateRating(shopId, offerId, null)
            // No event is logged while the offer hasn't loaded yet, because the event needs its
            // name.
            offer.value?.let { if (inc) analytics.trackPreOrderAdded(offerId, it.name) else analytics.trackPreOrderRemoved(offerId, it.name) }
        }
    }

    /**
     * Null without any request when no shop_id was passed; also null when the load fails.
     */
    suspend fun fetchShop(): Shop? = nullableShopId?.let { shopsInteractor.loadProject(it).getOrNull() }
}
