/*
 * Keeps the promotions filter in a state flow and turns each filter into a paged stream of
 * promotions. onCreate replaces the filter with one for the current chain's shop each time that
 * chain emits. applyFilter copies shop, type and order onto the current filter. flatMapLatest
 * drops the previous paging stream whenever a new filter arrives, and a filter with no shop id
 * yields an empty stream. fetchShop loads the shop of the current chain on its own, apart from the
 * filter.
 */
package ua.com.wl.presentation.screens.promotions

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import promotions.Promotion
import app.model.Shop
import app.model.ShopChain
import app.repository.ProjectRepository
import app.repository.PromoRepository
import app.state.PagingUiState
import com.facebook.appevents.ml.e_2
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.dlp.domain.interactors.PromoSource
import ua.com.wl.dlp.domain.interactors.PromoType
import ua.com.wl.presentation.screens.promotions.filter.PromotionsFilter
import ua.com.wl.utils.CoroutineDispatchers

class PromotionsFragmentVM(
        application: Application,
        private val shopsInteractor: ProjectRepository,
        private val promotionsInteractor: PromoRepository
) :
        StatelessFragmentViewModel(application) {

    var job: Job? = null

    val filterState: MutableStateFlow<PromotionsFilter> = MutableStateFlow(PromotionsFilter())

    @JvmField val shopState: MutableStateFlow<PagingUiState> = MutableStateFlow(PagingUiState.Loading)

    @ExperimentalCoroutinesApi
    val pagingPromotions: Flow<PagingData<Promotion>> = filterState.flatMapLatest { filter ->
        filter.shopId?.let { shopId ->
            val sourcePromoType = filter.promoType.takeIf {
                it != PromoType.CATEGORY_DISCOUNT && it != PromoType.CATEGORY_CASH_BACK
            }

            // Category promo types are requested together with their category-tree variants
            val treeCategoryDiscount = when(filter.promoType) {
                PromoType.CATEGORY_DISCOUNT -> PromoType.CATEGORY_DISCOUNT_AND_CATEGORY_TREE_DISCOUNT
                PromoType.CATEGORY_CASH_BACK -> PromoType.CATEGORY_CASH_BACK_AND_CATEGORY_TREE_CASH_BACK
                else -> null
            }

            // Merging an empty flow with the paged flow emits only the pages. cachedIn keeps the
            // loaded pages in viewModelScope.
            flowOf(
                    emptyFlow(),
                    promotionsInteractor.pagePromos(PromoSource.SHOP, shopId, sourcePromoType, treeCategoryDiscount, null, null,
                            filter.promoOrderBy, -1, 1, e_2.y()).cachedIn(viewModelScope)
            ).flattenMerge(2)
        } ?: emptyFlow()
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Each chain emission builds a fresh filter, so it discards any type or order set through
        // applyFilter. A null chain gives a null shop id, and so an empty promotion stream.
        viewModelScope.launch(CoroutineDispatchers.ioDispatcher) {
            shopsInteractor.observeCurrentChain()
                    .collectLatest { shopChain: ShopChain? ->
                        filterState.value = PromotionsFilter(shopId = shopChain?.shopId)
                    }
        }
    }

    fun applyFilter(filter: PromotionsFilter) {
        viewModelScope.launch {
            // copy keeps every other field of the current filter and takes only shop, type and
            // order from the argument.
            val currentFilter = filterState.value
            filterState.value = currentFilter.copy(
                    shopId = filter.shopId,
                    promoType = filter.promoType,
                    promoOrderBy = filter.promoOrderBy
            )
        }
    }

    /**
     * Returns null when there is no current chain, or when either lookup fails.
     */
    suspend fun fetchShop(): Shop? {
        val shopChain = shopsInteractor.getCurrentChain().getOrNull()
        return shopChain?.let {
            shopsInteractor.loadProject(it.shopId).getOrNull()
        }
    }

}
