/*
 * Backs the shop picker: a paged shop list filtered by searchQuery, and selectShop, which submits
 * the chosen id on the IO dispatcher. Pages are cached in viewModelScope, so a recreated view
 * reuses what was already loaded.
 */
package ua.com.wl.presentation.screens.shop_selector

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.repository.ProjectRepository
import com.facebook.appevents.ml.e_2
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.withContext
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.data.properties.Configurator
import ua.com.wl.utils.CoroutineDispatchers

class ShopSelectorFragmentVM(
    application: Application,
    val configurator: Configurator,
    private val shopsInteractor: ProjectRepository
) : StatelessFragmentViewModel(application) {

    /** The name filter; null shows every shop. */
    val searchQuery = MutableStateFlow<String?>(null)

    /** The user's "latitude;longitude" once known (the shops API takes no location). */
    var location: String? = null

    /**
     * flatMapLatest drops the previous query's pages when the query changes; e.g. typing "pi" then
     * "piz" cancels the "pi" stream. Only the query argument varies between calls.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val pagingData = searchQuery.flatMapLatest { query ->
        shopsInteractor.pageProjects(null, null, query, null, null, false, false, 1, e_2.y())
    }.cachedIn(viewModelScope)

    /** Makes the shop the consumer's current one on the server. */
    suspend fun selectShop(shopId: Int) = withContext(CoroutineDispatchers.ioDispatcher) {
        shopsInteractor.submit(shopId, true, true)
    }

    @JvmField val pagingState = MutableStateFlow<app.state.PagingUiState>(app.state.PagingUiState.Loading)
}
