package ua.com.wl.presentation.screens.offers.rubrics

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.model.Shop
import app.repository.AuthRepository
import app.repository.OffersRepository
import app.repository.ProfileRepository
import app.repository.ProjectRepository
import app.repository.ReviewRepository
import app.state.PagingUiState
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import offers.OffersRubricResponse
import shop.schedule.ShopPreOrderDeliveryPricesRange
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.dlp.domain.Result

/** The offers tab: the current shop and its rubrics (one tab each), the cart summary and the guest flag. */
class RubricsFragmentVM(
    application: Application,
    @JvmField val configurator: Configurator,
    cartInteractor: ReviewRepository,
    private val shopsInteractor: ProjectRepository,
    private val offersInteractor: OffersRepository,
    profileRepository: ProfileRepository,
    businessDataStore: BusinessDataStore,
    private val authRepository: AuthRepository
) : StatelessFragmentViewModel(application) {

    /** The guest flag (signed in without registration); null until the screen sets it. */
    val loading = MutableLiveData<Boolean?>()
    @JvmField val isRefreshing = androidx.lifecycle.u_2(true)
    @JvmField val isInitialLoading = androidx.lifecycle.u_2(true)
    @JvmField val shop = MutableLiveData<Shop?>()
    @JvmField val pagingUiState = MutableLiveData<PagingUiState>(PagingUiState.Loading)
    @JvmField val businessInfo = businessDataStore.observe().asLiveData(viewModelScope.coroutineContext)
    @JvmField val cartInfo = cartInteractor.observeSummary().asLiveData(viewModelScope.coroutineContext)

    /** The chosen shop's id, null while none is chosen. */
    val shopIdFlow = shopsInteractor.observeCurrentShop(configurator.isChainMode(), configurator.isCityMode())
        .map { it?.shopId }.distinctUntilChanged()

    /** Each shop change loads that shop (or the default one) and its rubrics. */
    @OptIn(ExperimentalCoroutinesApi::class)
    val rubrics: LiveData<List<OffersRubricResponse>> = shopIdFlow.mapLatest { id ->
        pagingUiState.value = PagingUiState.Loading
        val current = if (id == null) fetchShop() else shopsInteractor.loadProject(id).getOrNull()
        shop.value = current
        val result = current?.let { offersInteractor.loadOffersByCategory(it.id, null, 1, RUBRICS_PAGE_SIZE) }
        val list = result?.getOrNull()?.items.orEmpty()
        pagingUiState.value = (result as? Result.Error)?.let { PagingUiState.Failure(it.exception) } ?: PagingUiState.Loaded(list.size)
        list
    }.asLiveData(viewModelScope.coroutineContext)

    /** The current shop, or the business's default one when none is chosen; null if either load fails. */
    suspend fun fetchShop(): Shop? = shopsInteractor.load(configurator.isChainMode(), configurator.isCityMode())
        .getOrNull()?.let { shopsInteractor.loadProject(it.shopId).getOrNull() }

    fun getShopWhenLoginWithoutRegistration() {
        viewModelScope.launch { shop.value = fetchShop() }
    }

    suspend fun signOut() = authRepository.logout()

    /** The shop's delivery prices as ranges of the order total: each price holds up to the next one's threshold. */
    suspend fun deliveryPricesRanges(shopId: Int): List<ShopPreOrderDeliveryPricesRange> {
        val prices = shopsInteractor.loadProjectStats(shopId).getOrNull()?.deliveryPrices.orEmpty()
        return prices.mapIndexed { i, p -> ShopPreOrderDeliveryPricesRange(p.price, p.totalPriceFrom, prices.getOrNull(i + 1)?.totalPriceFrom) }
    }

    private companion object {
        const val RUBRICS_PAGE_SIZE = 100
    }
}
