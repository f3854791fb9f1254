/*
 * Exposes the user, their stats, business info and connectivity as LiveData, and runs a save flow
 * that can chain into choosing a shop. updateProfile uploads the request and, when the response
 * carries a city, either clears the shop cache (signed in) or writes CheckShopCountInCity into
 * uiEvents (signed out). The collector started in onCreate turns that action into fetchShops,
 * which emits UpdateShop for a single match, handled by selectShop, or SelectShopRequested
 * otherwise. onCreate must have run for these chained actions to be handled, and uiEvents and
 * isSaving are shared by all three steps.
 */
package ua.com.wl.presentation.screens.other

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.model.City
import app.profile2.ProfileRequest
import app.repository.AuthRepository
import app.repository.ProfileRepository
import app.repository.ProjectRepository
import app.state.ProjectActionState
import app.state.ViewState
import com.google.android.play.core.assetpacks.L
import com.google.android.play.core.assetpacks.b0
import com.google.android.play.core.assetpacks.r0
import com.google.android.play.core.assetpacks.t
import com.google.android.play.core.assetpacks.z
import kotlin.collections.q_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.presentation.screens.profile.ProfileEvent.ProfileOperation
import ua.com.wl.utils.CoroutineDispatchers.ioDispatcher
import ua.com.wl.utils.NetworkStatusTracker

class OtherFragmentVM(
    application: Application,
    private val authInteractor: AuthRepository,
    private val shopsInteractor: ProjectRepository,
    private val consumerInteractor: ProfileRepository,
    businessDataStore: BusinessDataStore,
    internal val configurator: Configurator,
    networkStatusTracker: NetworkStatusTracker
) : StatelessFragmentViewModel(application) {

    /**
     * Progress and result of both the upload and the shop lookup; it is changed only through its
     * extension calls, never assigned directly.
     */
    val shopsState = MutableStateFlow<ViewState<ProfileOperation>>(ViewState.Initial)
    val isSaving = MutableStateFlow(false)

    val isOnline = MutableLiveData<Boolean>()
    init {
        viewModelScope.launch {
            // postValue lets the value be delivered whatever thread the tracker emits on.
            networkStatusTracker.isAvailable.collectLatest { isOnline.postValue(it) }
        }
    }

    val isLoading = MutableLiveData(false)
    /**
     * These flows are collected only while their LiveData has an active observer.
     */
    val rank = consumerInteractor.observeUserStats().asLiveData(viewModelScope.coroutineContext)
    val profile = consumerInteractor.observeUser().asLiveData(viewModelScope.coroutineContext)
    val businessInfo = businessDataStore.observeInfo().asLiveData(viewModelScope.coroutineContext)
    /**
     * A StateFlow drops a value equal to the current one, so a repeated identical action reaches
     * the collector only after the state has changed in between.
     */
    val uiEvents: MutableStateFlow<ProjectActionState> = MutableStateFlow(ProjectActionState.Idle)

    override fun onCreate(owner: LifecycleOwner) {
        viewModelScope.launch {
            // A StateFlow never completes, so this collection runs until viewModelScope is
            // cancelled.
            uiEvents.collect {
                when (it) {
                    is OtherFragmentAction.UpdateShop -> selectShop(it.shopId)
                    is OtherFragmentAction.CheckShopCountInCity -> fetchShops(it.cityId)
                }
            }
        }
        viewModelScope.launch(ioDispatcher) {
            shopsInteractor.loadShops(128)
        }
    }

    override fun onResume() {
        // Two separate launches let settings and profile load concurrently, and a failure in one
        // does not stop the other.
        viewModelScope.launch { withContext(ioDispatcher) { consumerInteractor.loadUserSettings() } }
        viewModelScope.launch { withContext(ioDispatcher) { consumerInteractor.loadUserProfile() } }
    }

    suspend fun signOut() {
        withContext(ioDispatcher) { authInteractor.logout() }
    }

    suspend fun updateProfile(request: ProfileRequest) {
        shopsState.b0()
        // Result callbacks update shopsState for progress, success and errors
        val ops = withContext(ioDispatcher) {
            // isSaving is raised only for signed-out users, because only their path continues into
            // the shop lookup.
            if (configurator.isSignedIn().not()) isSaving.value = true
            consumerInteractor.uploadAvatar(request)
        }.onComplete { shopsState.L() }
        ops.onSuccess {
            // If the response has no city id, there is nothing to look up, so saving ends here.
            it?.city?.id?.also { cityId ->
                if (configurator.isSignedIn().not())
                    uiEvents.value = OtherFragmentAction.CheckShopCountInCity(cityId)
                else {
                    viewModelScope.launch {
                        shopsInteractor.clearCache()
                    }
                }
            } ?: run { isSaving.value = false }
            shopsState.r0(null)
        }
            .onError { isSaving.value = false; shopsState.z(it) }
            .onComplete { shopsState.t() }
    }

    private suspend fun fetchCurrentChainId(): Int? {
        // chainId is sent only for signed-in users; a failed fetch also yields null.
        return if (configurator.isSignedIn()) shopsInteractor.fetch().getOrNull()?.chainId else null
    }

    private suspend fun fetchShops(cityId: Int) {
        val ops = withContext(ioDispatcher) {
            val chainId = fetchCurrentChainId()
            shopsInteractor.loadProjectList(cityId, chainId, configurator.isDebugBuild(), 1, 2)
        }.onComplete { shopsState.L() }
        ops.onSuccess {
            val shop = it?.items
            // With exactly one item, for example id 7, the shop is chosen automatically through
            // UpdateShop(7). Zero items, several items or a null list ask the user instead.
            if (shop?.size == 1) {
                uiEvents.value = OtherFragmentAction.UpdateShop(q_2.h0(shop).id)
            } else {
                // This action is not matched by the collector in onCreate, so it is left for other
                // observers of uiEvents.
                uiEvents.value = OtherFragmentAction.SelectShopRequested
                isSaving.value = false
            }
            shopsState.r0(null)
        }.onError { isSaving.value = false; shopsState.z(it) }.onComplete { shopsState.t() }
    }

    /**
     * Returns null when the request fails, not an empty list.
     */
    suspend fun fetchCities(): List<City>? = shopsInteractor.getCoupons().getOrNull()


    suspend fun selectShop(shopId: Int) {
        shopsInteractor.loadProjectStats(shopId)
        shopsInteractor.submit(shopId, configurator.isSignedIn(), configurator.isDebugBuild())
        // Resetting to Idle means a later UpdateShop with the same id still differs from the
        // current value and is delivered.
        uiEvents.value = ProjectActionState.Idle
        isSaving.value = false
    }

    suspend fun fetchRank() = consumerInteractor.loadAccountInfo().getOrNull()

    suspend fun fetchProfile() = consumerInteractor.loadUserBadges().getOrNull()

    val isHowLoadImageEnabled = MutableLiveData(false)
    val isImageLoadEnabled = MutableLiveData(true)

    suspend fun loadProfile() = withContext(ioDispatcher) { consumerInteractor.loadUserProfile() }

    suspend fun loadCities() = fetchCities()
}
