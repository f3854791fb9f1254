/*
 * Loads one pre-order by an id taken from the fragment's arguments and exposes it as LiveData.
 * Each value in uiActions, starting with Load, runs loadPreOrder inside the uiState liveData
 * builder, which fetches on the IO dispatcher, stores the result in order and emits view state
 * through the builder's scope. The builder runs only while uiState has an active observer, so
 * nothing loads until the UI observes it.
 */
package ua.com.wl.presentation.screens.pre_order

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.jobs.collectWith
import app.jobs.postOrSetValue
import app.repository.WalletRepository
import app.state.ProjectActionState
import app.state.ViewState
import com.google.android.play.core.assetpacks.c1_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import preorder.PreOrderDto as Order
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.utils.CoroutineDispatchers

class PreOrderFragmentVM(
    extras: Bundle,
    application: Application,
    private val ordersInteractor: WalletRepository,
) :
    StatelessFragmentViewModel(application) {

    /**
     * The initial Load value triggers the first fetch; setting Refresh reloads with isRefresh
     * true.
     */
    val uiActions = MutableStateFlow<ProjectActionState>(ProjectActionState.Load)


    val uiState: LiveData<ViewState<Unit>> = liveData(viewModelScope.coroutineContext) {
        uiActions.collectWith {
            when(it){
                is ProjectActionState.Load -> loadPreOrder(false, this)
                is ProjectActionState.Refresh -> loadPreOrder(true, this)
            }

        }
    }
    val order: MutableLiveData<Order?> = MutableLiveData()
    /**
     * Bundle.getInt returns 0 when the key is absent.
     */
    private val preOrderId: Int = extras.getInt("pre_order_id")
    
    private suspend fun loadPreOrder(isRefresh: Boolean, scope: LiveDataScope<ViewState<Unit>>) {
        c1_2.c0(scope, isRefresh)
        // Only the repository call runs on the IO dispatcher; the result callbacks run back in the
        // builder's context.
        withContext(CoroutineDispatchers.ioDispatcher) {
            ordersInteractor.loadWallet(preOrderId)
        }.onComplete {
            c1_2.N(scope)
        }.onSuccess {
            // order changes only on success, so a failed refresh keeps the previously loaded
            // pre-order.
            order.postOrSetValue(it)
            c1_2.t0(scope)
        }.onFailure { error ->
            c1_2.A(scope, error)
        }.onComplete {
            c1_2.f0(uiActions)
            c1_2.v(scope)
        }
    }
}
