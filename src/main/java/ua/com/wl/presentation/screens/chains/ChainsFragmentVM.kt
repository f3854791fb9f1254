/*
 * Pages chains for the screen and finds a chain's shops with one list request of up to 100 shops
 * on the IO dispatcher. chainShops and onChainClick each make their own request. pagingState
 * starts as Loading and nothing here changes it.
 */
package ua.com.wl.presentation.screens.chains

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.model.Shop
import app.repository.ProjectRepository
import app.state.PagingUiState
import com.facebook.appevents.ml.e_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.utils.CoroutineDispatchers

class ChainsFragmentVM(
    application: Application,
    private val shopsInteractor: ProjectRepository
) : StatelessFragmentViewModel(application) {

    val pagingState = MutableStateFlow<PagingUiState>(PagingUiState.Loading())

    /**
     * Cached in viewModelScope, so a new collector, such as a recreated view, reuses the pages
     * already loaded.
     */
    val chains = shopsInteractor.pageChains(null, e_2.y()).cachedIn(viewModelScope)

    fun chainShops(chainId: Int): Flow<List<Shop>> = flow { emit(shopsOf(chainId)) }

    /** A chain with one shop makes that shop the current one; otherwise the user picks a shop next. */
    suspend fun onChainClick(chainId: Int) {
        // singleOrNull gives null for no shops too, so an empty or failed load does nothing.
        shopsOf(chainId).singleOrNull()?.let { withContext(CoroutineDispatchers.ioDispatcher) { shopsInteractor.submit(it.id, true, true) } }
    }

    private suspend fun shopsOf(chainId: Int) = withContext(CoroutineDispatchers.ioDispatcher) {
        // In ShopsInteractorImpl, the 1 and 100 become the page and page size; a failed load gives
        // an empty list.
        shopsInteractor.loadProjectList(null, chainId, false, 1, 100).getOrNull()?.items.orEmpty()
    }
}
