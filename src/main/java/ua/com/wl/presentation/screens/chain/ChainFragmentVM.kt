package ua.com.wl.presentation.screens.chain

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData

import com.google.android.play.core.assetpacks.c1_2

import kotlinx.coroutines.withContext

import app.jobs.collectWith
import app.state.ProjectActionState
import app.state.ViewState

import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.dlp.domain.Result
import ua.com.wl.utils.CoroutineDispatchers

import vendor.VendorDetailDto

class ChainFragmentVM : StatelessFragmentViewModel<Unit>(null) {

    /**
     * Each read of this property builds a new LiveData with its own collection, so an observer
     * should read it once and keep it.
     */
    val uiState: LiveData<ViewState<Unit>>
        get() = liveData<ViewState<Unit>> {
            collectWith(null) {
                // Load and Refresh share one path and differ only in the isRefreshing flag passed
                // on.
                when (it) {
                    is ProjectActionState.Load -> loadChain(false)
                    is ProjectActionState.Refresh -> loadChain(true)
                }
            }
        }

    private suspend fun LiveDataScope<ViewState<Unit>>.loadChain(isRefreshing: Boolean) {
        c1_2.c0(this, isRefreshing)
        // Only the result is produced on the IO dispatcher; the chained callbacks below run back
        // on the caller's context.
        withContext<Result<VendorDetailDto>>(CoroutineDispatchers.ioDispatcher) {
            // The chain source is null, so loading always throws here
            throw NullPointerException()
        }.onComplete {
            c1_2.N(this@loadChain)
        }.onSuccess {
            c1_2.t0(this@loadChain)
        }.onError {
            c1_2.A(this@loadChain, it)
        }.onComplete {
            c1_2.f0(null)
            c1_2.v(this@loadChain)
        }
    }
}
