/*
 * Drives an order-rating dialog, where a single event flow feeds one LiveData whose collector
 * loads the saved rating, records rating and comment edits, and submits the rating. The order id
 * from the fragment arguments keys both the observed order stream and every repository call.
 * Network availability is mirrored into its own LiveData from construction on.
 */
package ua.com.wl.presentation.screens.order.rate

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.google.android.play.core.assetpacks.c1_2
import app.jobs.collectWith
import app.jobs.postOrSetValue
import app.jobs.requireValue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ratings.RateOrderRequest
import app.repository.WalletRepository
import app.state.ProjectActionState
import app.state.ViewState
import ua.com.wl.archetype.mvvm.view.fragment.dialog.StatelessDialogFragmentViewModel
import ua.com.wl.utils.CoroutineDispatchers
import ua.com.wl.utils.NetworkStatusTracker

class OrderRateFragmentVM(
    extras: Bundle,
    application: Application,
    private val ordersInteractor: WalletRepository,
    networkStatusTracker: NetworkStatusTracker
) : StatelessDialogFragmentViewModel(application) {

    /**
     * Read with getInt, so a missing "rate_id" argument yields 0 rather than an error.
     */
    private val rateId = extras.getInt("rate_id")

    /**
     * Starting at Load makes the first collection of uiState run loadOrder; being a StateFlow, it
     * drops a new event equal to the current one.
     */
    val eventsFlow = MutableStateFlow<ProjectActionState>(ProjectActionState.Load)

    // Every event pushed into eventsFlow is handled inside this LiveData's scope
    val uiState: LiveData<ViewState<Unit>> = liveData(viewModelScope.coroutineContext) {
        // The liveData block runs only while uiState has an active observer, so events sent before
        // then are handled only as the latest flow value.
        eventsFlow.collectWith { event ->
            when (event) {
                is ProjectActionState.Load -> loadOrder()
                is OrderRateEvent.SubmitEvent -> rateOrder()
                is OrderRateEvent.Rating -> rating.postOrSetValue(event.value)
                is OrderRateEvent.Comment -> comment.postOrSetValue(event.comment)
            }
        }
    }

    val order = ordersInteractor.observeBalance(rateId).asLiveData(viewModelScope.coroutineContext)

    val networkAvailable = MutableLiveData<Boolean>()

    val rating = MutableLiveData<Int>()
    val comment = MutableLiveData<String>()

    init {
        // Collection is tied to viewModelScope, so it ends when the view model is cleared.
        viewModelScope.launch {
            networkStatusTracker.isAvailable.collectWith {
                networkAvailable.value = it
            }
        }
    }

    private suspend fun LiveDataScope<ViewState<Unit>>.loadOrder() {
        c1_2.c0(this, false)
        // The repository call runs on the IO dispatcher, and the chained callbacks resume back in
        // the LiveData scope.
        withContext(CoroutineDispatchers.ioDispatcher) {
            ordersInteractor.loadTransaction(rateId)
        }.onComplete {
            c1_2.N(this)
        }.onSuccess {
            // A stored rate, when present, prefills rating and comment so the dialog shows earlier
            // input.
            it?.rate?.let { order ->
                rating.postOrSetValue(order.value)
                comment.postOrSetValue(order.comment)
            }
            c1_2.t0(this)
        }.onFailure {
            c1_2.A(this, it)
        }.onComplete {
            c1_2.f0(eventsFlow)
            c1_2.v(this)
        }
    }

    private suspend fun LiveDataScope<ViewState<Unit>>.rateOrder() {
        // If this yields null, the submit returns without sending any request.
        val lastState = c1_2.B(uiState) ?: return
        c1_2.p0(this, lastState, RateResult.Idle)

        withContext(CoroutineDispatchers.ioDispatcher) {
            ordersInteractor.transferFunds(
                rateId,
                RateOrderRequest(
                    rating.requireValue(),
                    comment.requireValue().trim(),
                )
            )
        }.onSuccess {
            c1_2.p0(this, lastState, RateResult.OrderRated())
        }.onFailure {
            // Failure also maps to OrderRated, but carries the error so the view can tell it from
            // success.
            c1_2.p0(this, lastState, RateResult.OrderRated(it))
        }.onComplete {
            c1_2.f0(eventsFlow)
            c1_2.w(this, lastState)
        }
    }
}
