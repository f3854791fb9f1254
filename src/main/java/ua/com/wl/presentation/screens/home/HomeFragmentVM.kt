/*
 * Backs the home screen by turning repository flows into LiveData and paged streams, and by
 * starting one-off loads in viewModelScope. Most streams start from the shop selection that
 * shopsInteractor observes and use flatMapLatest, so a new selection cancels the previous inner
 * stream. Each page source is cached in viewModelScope, so collectors that come back reuse the
 * loaded pages. The profile loads once at construction and the QR code loads on every resume. The
 * counter and booking methods first resolve the current shop and skip their work when there is
 * none.
 */
package ua.com.wl.presentation.screens.home

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.u_2
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.repository.BannerRepository
import app.repository.ProfileRepository
import app.repository.OffersRepository
import app.repository.PromoRepository
import app.repository.ReviewRepository
import app.repository.SocialProjectRepository
import app.repository.ProjectRepository
import app.model.Shop
import balance.Balance
import app.state.PagingUiState
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.db.entities.embedded.shop.BookingParams
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.OffersSource
import ua.com.wl.dlp.domain.interactors.PromoOrderBy
import ua.com.wl.dlp.domain.interactors.PromoSource
import ua.com.wl.utils.CoroutineDispatchers
import ua.com.wl.dlp.domain.interactors.SocialProjectStatus
import ua.com.wl.utils.format
import ua.com.wl.utils.now
import java.util.Date

class HomeFragmentVM(
    application: Application,
    @JvmField val configurator: Configurator,
    newsFeedInteractor: BannerRepository,
    promotionsInteractor: PromoRepository,
    val cartInteractor: ReviewRepository,
    val offersInteractor: OffersRepository,
    val shopsInteractor: ProjectRepository,
    val consumerInteractor: ProfileRepository,
    val socialProjectInteractor: SocialProjectRepository,
    businessDataStore: BusinessDataStore,
) : StatelessFragmentViewModel(application){
    val businessData = businessDataStore.observe().asLiveData(viewModelScope.coroutineContext)
    val loading = MutableLiveData<Boolean>(false)

    @JvmField
    val shop = shopsInteractor.observe().flatMapLatest {
        if(it == null) flowOf(null)
        else shopsInteractor.observeShop(it.shopId)
    }.asLiveData(viewModelScope.coroutineContext)
    @JvmField
    val rank = consumerInteractor.observeUserStats().asLiveData(viewModelScope.coroutineContext)
    val consumerData = consumerInteractor.observeUser().asLiveData(viewModelScope.coroutineContext)

    /**
     * Nested switch: a change in business data, or in the flagged shop selection, cancels the
     * current project pager. When hasTableReservation is false the inner flow is empty, so no new
     * paging data is emitted. chainId is passed on even when the selection is null.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val socialProjectsPagingData = businessDataStore.observe().flatMapLatest { x ->
        if (x.hasTableReservation) shopsInteractor.observe(configurator.isCurrent(), configurator.isChain())
            .flatMapLatest { configStore ->
                socialProjectInteractor.pageSocialProjects(
                    configStore?.chainId, SocialProjectStatus.ACTIVE, -1, 1,
                    com.facebook.appevents.ml.e_2.r(),
                ).cachedIn(viewModelScope)
            }
        else flowOf()
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    val newsPagingData = shopsInteractor.observe()
        .flatMapLatest { configStore ->
            if (configStore == null)
                // An empty flow means no page source is created until a shop is selected.
                flowOf()
            else
                newsFeedInteractor.pageBanners(
                    null, null, configStore.shopId, 1,
                    com.facebook.appevents.ml.e_2.r(),
                ).cachedIn(viewModelScope)
        }

    /**
     * Unlike the news and promotion streams, this observes the selection with the configurator's
     * current and chain flags, the same way the social project stream does.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val offersPagingData = shopsInteractor.observe(configurator.isCurrent(), configurator.isChain())
        .flatMapLatest { configStore ->
            if (configStore == null)
                flowOf()
            else
                offersInteractor.searchOffers(
                    OffersSource.SHOP,
                    configStore.shopId,
                    com.facebook.appevents.ml.e_2.r(),
                ).cachedIn(viewModelScope)
        }

    /**
     * Pages are requested in PERCENT_DESC order for the selected shop only.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val promotionsPagingData = shopsInteractor.observe()
        .flatMapLatest { configStore ->
            if (configStore == null)
                flowOf()
            else
                promotionsInteractor.pagePromos(
                    PromoSource.SHOP,
                    configStore.shopId, null, null, null, null,
                    PromoOrderBy.PERCENT_DESC, -1, 1,
                    com.facebook.appevents.ml.e_2.r()
                ).cachedIn(viewModelScope)
        }

    @JvmField
    val pagingState: MutableStateFlow<PagingUiState> = MutableStateFlow<PagingUiState>(PagingUiState.Loaded(0))

    init {
        // Runs once per view model instance, so the profile is not reloaded when the fragment is
        // recreated on the same instance.
        viewModelScope.launch {
            loadBusinessInfo()
        }
    }

    private suspend fun loadBusinessInfo() {
        // The load runs on the IO dispatcher and its result is discarded, so a failure leaves the
        // observed user data unchanged.
        withContext(CoroutineDispatchers.ioDispatcher) {
            consumerInteractor.loadUserProfile()
        }
    }

    /**
     * Loads the selection once with the configurator flags. A failed load becomes null through
     * getOrNull, and the Result returned by action is discarded.
     */
    private suspend fun <T> fetchCurrentShopId(action: suspend (Int) -> Result<T>) {
        shopsInteractor.load(configurator.isCurrent(), configurator.isChain()).getOrNull().let { configuration ->
            // Without a current shop the action is skipped
            if (configuration != null) action(configuration.shopId)
        }
    }

    override fun onResume() {
        // Each resume launches a new coroutine, so repeated resumes can overlap QR code loads.
        viewModelScope.launch {
            withContext(CoroutineDispatchers.ioDispatcher) {
                consumerInteractor.loadQrCode()
            }
        }
    }

    /**
     * The change is fire and forget: it runs only after the current shop resolves, and any failure
     * is dropped.
     */
    fun incOfferPreOrderCounter(offerId: Int, offerWeight: Float?) {
        viewModelScope.launch {
            fetchCurrentShopId { shopId ->
                cartInteractor.incPreOrderCounter(shopId, offerId, offerWeight)
            }
        }
    }

    fun decOfferPreOrderCounter(offerId: Int, offerWeight: Float?) {
        viewModelScope.launch {
            fetchCurrentShopId { shopId ->
                cartInteractor.decPreOrderCounter(shopId, offerId, offerWeight)
            }
        }
    }

    /**
     * A failed account load returns null instead of throwing.
     */
    suspend fun fetchRank(): Balance? {
        val rank: Result<Balance> = consumerInteractor.loadAccountInfo()
        return rank.getOrNull()
    }

    /**
     * Two loads in sequence: the unflagged selection, then the project for its shopId. The result
     * is null if there is no selection or either load fails.
     */
    suspend fun fetchShop(): Shop? {
        val shopInfo: Shop? = shopsInteractor.load().getOrNull()?.let { shop ->
            val shopId = shop.shopId
            shopsInteractor.loadProject(shopId).getOrNull()
        }
        return shopInfo
    }

    /**
     * Only page 1 is requested, and the first item on it becomes the selection, with the
     * configurator flags. A failed load or an empty page leaves the selection untouched.
     */
    fun getShopWhenLoginWithoutRegistration() {
        viewModelScope.launch {
            withContext(CoroutineDispatchers.ioDispatcher) {
                shopsInteractor.loadShops(1)
            }.onSuccess { page ->
                val shops = page?.items
                if (shops != null && shops.isNotEmpty() && shops[0] != null) {
                    shopsInteractor.submit(page.items[0].id, configurator.isCurrent(), configurator.isChain())
                }
            }
        }
    }

    /**
     * The booking covers today's formatted date and the given date. The guest count is the
     * project's minGuestsCount, or 1 if stats fail or lack it. For example, a minimum of 2 gives
     * "2".
     */
    suspend fun updateBookingParams(date: String) {
        val shop = fetchShop()
        if (shop == null)
            return
        val currentDate = Date(now().timeInMillis).format()
        val count = shopsInteractor.loadProjectStats(shop.id).getOrNull()?.reservationConfiguration?.minGuestsCount ?: 1
        val bookingParams =
            BookingParams(currentDate, date, null, null, count.toString(), null, null, null, null)

        // The parameters must be set before updateProject, otherwise the previous cart info would
        // be saved.
        shop.setCartInfo(bookingParams)
        shopsInteractor.updateProject(shop)
    }

    /** Whether the consumer uses the app as a guest; the screen sets it from the activity. */
    @JvmField
    val loginWithoutRegistration = u_2<Boolean?>()
}
