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
import com.google.android.play.core.assetpacks.c1_2
import kotlin.collections.q_2
import kotlin.reflect.p_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.presentation.screens.profile.ProfileOperation
import ua.com.wl.utils.CoroutineDispatchers.ioDispatcher
import ua.com.wl.utils.NetworkStatusTracker

internal class OtherFragmentVM(
    application: Application,
    private val authInteractor: AuthRepository,
    private val shopsInteractor: ProjectRepository,
    private val consumerInteractor: ProfileRepository,
    businessDataStore: BusinessDataStore,
    internal val configurator: Configurator,
    networkStatusTracker: NetworkStatusTracker
) : StatelessFragmentViewModel(application) {

    val shopsState = MutableStateFlow<ViewState<ProfileOperation>>(ViewState.Initial)
    val isSaving = MutableStateFlow(false)

    val isOnline = MutableLiveData<Boolean>()
    init {
        viewModelScope.launch {
            networkStatusTracker.statusFlow.collectLatest { isOnline.m(it) }
        }
    }

    val isLoading = MutableLiveData(false)
    val rank = consumerInteractor.observeUserStats().asLiveData(p_2.L(this))
    val profile = consumerInteractor.observeUser().asLiveData(p_2.L(this))
    val businessInfo = businessDataStore.observeInfo().asLiveData(p_2.L(this))
    val uiEvents: MutableStateFlow<ProjectActionState> = MutableStateFlow(ProjectActionState.Idle)

    override fun onCreate(owner: LifecycleOwner) {
        viewModelScope.launch {
            // uiEvents doubles as an action queue. Values other than the two handled actions are
            // ignored here.
            uiEvents.collect {
                when (it) {
                    is OtherFragmentAction.UpdateShop -> selectShop(it.shopId)
                    is OtherFragmentAction.CheckShopCountInCity -> fetchShops(it.cityId)
                }
            }
        }
        viewModelScope.launch(ioDispatcher) {
            shopsInteractor.load(pageSize = 128)
        }
    }

    override fun onResume() {
        // Settings and profile load in separate coroutines on every resume, so neither waits for
        // the other.
        viewModelScope.launch { withContext(ioDispatcher) { consumerInteractor.loadUserSettings() } }
        viewModelScope.launch { withContext(ioDispatcher) { consumerInteractor.loadUserProfile() } }
    }

    suspend fun signOut() {
        withContext(ioDispatcher) { authInteractor.logout() }
    }

    suspend fun updateProfile(request: ProfileRequest) {
        c1_2.b0(shopsState, false, 1)
        // Result callbacks update shopsState for progress, success and errors
        val ops = withContext(ioDispatcher) {
            // Only signed-out users go on to the shop check after the upload, so only they are
            // marked as saving here.
            if (configurator.isSignedIn().not()) isSaving.value = true
            consumerInteractor.uploadAvatar(request)
        }.onLoading { c1_2.L(shopsState) }
        ops.onSuccess {
            // Without a city id, neither the shop check nor the cache clear runs.
            it?.city?.id?.also { cityId ->
                if (configurator.isSignedIn().not())
                    // The collector started in onCreate picks this up and runs fetchShops, so it
                    // takes effect only after onCreate.
                    uiEvents.value = OtherFragmentAction.CheckShopCountInCity(cityId)
                else {
                    viewModelScope.launch {
                        shopsInteractor.clearCache()
                    }
                }
            }
            c1_2.r0(shopsState, null, 1)
        }
            .onError { c1_2.z(shopsState, it) }
            .onLoading { c1_2.t(shopsState) }
    }

    private suspend fun fetchCurrentChainId(): Int? {
        // Signed-out users get no chain id, and the list is then loaded with a null chain.
        return if (configurator.isSignedIn()) shopsInteractor.fetch().data?.chainId else null
    }

    private suspend fun fetchShops(cityId: Int) {
        val ops = withContext(ioDispatcher) {
            val chainId = fetchCurrentChainId()
            shopsInteractor.loadProjectList(cityId, chainId, configurator.isDebugBuild(), 1, 2)
        }.onLoading { c1_2.L(shopsState) }
        ops.onSuccess {
            val shop = it?.items
            // Exactly one shop in the city is selected directly. Zero shops, several shops, or a
            // null item list all ask the user to choose instead.
            if (shop?.size == 1) {
                uiEvents.value = OtherFragmentAction.UpdateShop(q_2.h0(shop).id)
            } else {
                uiEvents.value = OtherFragmentAction.SelectShopRequested
            }
            c1_2.r0(shopsState, null, 1)
        }.onError { c1_2.z(shopsState, it) }.onLoading { c1_2.t(shopsState) }
    }

    suspend fun fetchCities(): List<City>? = shopsInteractor.getCoupons().data


    suspend fun selectShop(shopId: Int) {
        shopsInteractor.loadProjectStats(shopId)
        shopsInteractor.submit(shopId, configurator.isSignedIn(), configurator.isDebugBuild())
        // Resetting to Idle lets the collector in onCreate see the next action, even one equal to
        // the last, because a StateFlow skips values equal to its current one.
        uiEvents.value = ProjectActionState.Idle
        // Clears the flag that updateProfile sets for signed-out users once their shop has been
        // submitted.
        isSaving.value = false
    }

    suspend fun fetchRank() = consumerInteractor.loadAccountInfo().data

    suspend fun fetchProfile() = consumerInteractor.loadUserBadges().data
}
