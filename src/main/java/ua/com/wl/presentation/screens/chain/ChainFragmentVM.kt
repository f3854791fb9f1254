/*
 * Loads a chain's details and pages through its shops for a fragment. Reading uiState builds a
 * LiveData that, while observed, collects uiActions and runs loadChain on each Load or Refresh.
 * loadChain reads chainId, which is set only by getShops, so call getShops before observing
 * uiState; otherwise the details load for id 0.
 */
package ua.com.wl.presentation.screens.chain

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.model.Shop
import app.repository.ProjectRepository
import com.facebook.appevents.ml.e_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

import com.google.android.play.core.assetpacks.c1_2

import kotlinx.coroutines.withContext

import app.jobs.collectWith
import app.state.ProjectActionState
import app.state.ViewState

import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.dlp.domain.Result
import ua.com.wl.utils.CoroutineDispatchers

import vendor.VendorDetailDto

class ChainFragmentVM(
    application: Application,
    private val shopsInteractor: ProjectRepository
) : StatelessFragmentViewModel(application) {

    /**
     * Starts as Load, so the first collection of uiState loads the chain at once.
     */
    val uiActions = MutableStateFlow<ProjectActionState>(ProjectActionState.Load)
    val chain = MutableLiveData<VendorDetailDto?>()
    val loadStates = MutableLiveData<CombinedLoadStates>()
    private var chainId = 0

    /**
     * The getter builds a new LiveData on every read, so each read starts its own collection of
     * uiActions.
     */
    val uiState: LiveData<ViewState<Unit>>
        get() = liveData<ViewState<Unit>> {
            uiActions.collectWith {
                when (it) {
                    is ProjectActionState.Load -> loadChain(false)
                    is ProjectActionState.Refresh -> loadChain(true)
                }
            }
        }

    private suspend fun LiveDataScope<ViewState<Unit>>.loadChain(isRefreshing: Boolean) {
        c1_2.c0(this, isRefreshing)
        // The repository call runs on the IO dispatcher; the callbacks chained after it run back
        // in the caller's context, where chain.value is set.
        withContext<Result<VendorDetailDto>>(CoroutineDispatchers.ioDispatcher) {
            shopsInteractor.loadChain(chainId)
        }.onComplete {
            c1_2.N(this@loadChain)
        }.onSuccess {
            chain.value = it
            c1_2.t0(this@loadChain)
        }.onError {
            c1_2.A(this@loadChain, it)
        }.onComplete {
            c1_2.f0(uiActions)
            c1_2.v(this@loadChain)
        }
    }

    /** The chain's shops, page by page; the chain's details load with them. */
    fun getShops(chainId: Int): Flow<PagingData<Shop>> {
        // Stores the id that later loadChain calls read.
        this.chainId = chainId
        // cachedIn keeps loaded pages in viewModelScope, so collecting the flow again reuses them.
        return shopsInteractor.pageProjects(null, chainId, null, null, null, false, false, 1, e_2.y()).cachedIn(viewModelScope)
    }

    fun setLoadingState(state: CombinedLoadStates) {
        loadStates.value = state
    }

    fun onSwipeRefresh() {
        // A MutableStateFlow ignores a value equal to its current one, so a second Refresh emits
        // nothing while the state is still Refresh.
        uiActions.value = ProjectActionState.Refresh
    }
}
