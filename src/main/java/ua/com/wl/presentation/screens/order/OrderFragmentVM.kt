/*
 * viewState passes the values of uiActions to loadOrder through collectWith. loadOrder fetches the
 * receipt for rate_id and, on success, puts it in order. refresh sets the action to Refresh, so
 * the same load runs again with the refresh flag set.
 */
package ua.com.wl.presentation.screens.order

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.jobs.collectWith
import app.jobs.postOrSetValue
import app.orderreceipt.OrderReceiptDto
import app.repository.WalletRepository
import app.state.ProjectActionState
import app.state.ViewState
import com.google.android.play.core.assetpacks.c1_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.utils.CoroutineDispatchers

/** An order's receipt, loaded by its "rate_id". */
class OrderFragmentVM(
    extras: Bundle,
    application: Application,
    private val ordersInteractor: WalletRepository,
) : StatelessFragmentViewModel(application) {

    /**
     * 0 when the argument is missing.
     */
    private val rateId = extras.getInt("rate_id")

    val uiActions = MutableStateFlow<ProjectActionState>(ProjectActionState.Load)

    val order = MutableLiveData<OrderReceiptDto?>()

    val viewState: LiveData<ViewState<Unit>> = liveData(viewModelScope.coroutineContext) {
        uiActions.collectWith { loadOrder(it is ProjectActionState.Refresh, this) }
    }

    fun refresh() {
        // A StateFlow skips a value equal to its current one, so this reloads only if the action
        // changed after the last Refresh.
        uiActions.value = ProjectActionState.Refresh
    }

    private suspend fun loadOrder(isRefresh: Boolean, scope: LiveDataScope<ViewState<Unit>>) {
        c1_2.c0(scope, isRefresh)
        // Only the repository call runs on the IO dispatcher; the callbacks after it run back in
        // the liveData block's context.
        withContext(CoroutineDispatchers.ioDispatcher) {
            ordersInteractor.loadTransaction(rateId)
        }.onComplete {
            c1_2.N(scope)
        }.onSuccess {
            order.postOrSetValue(it)
            c1_2.t0(scope)
        }.onFailure {
            c1_2.A(scope, it)
        }.onComplete {
            c1_2.f0(uiActions)
            c1_2.v(scope)
        }
    }
}
