/*
 * Keeps one booking on screen. booking follows the repository's flow for the id from the extras,
 * while the loads on start and on swipe drop their results, so the screen sees them only through
 * that flow. Rejecting is driven by actionState: a BookingEvent.Dismissed value makes the observer
 * reset it to Idle and send the reject. The outcome lands in rejectResult. canReject follows
 * network availability.
 */
package ua.com.wl.presentation.screens.bookings.booking

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.jobs.collectWith
import app.repository.CatalogRepository
import app.state.ProjectActionState
import booking.Booking
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.data.properties.Configurator
import ua.com.wl.utils.NetworkStatusTracker

/** One booking (table_reservation_id): loaded on start and on swipe; it can be rejected while online. */
class BookingFragmentVM(
    extras: Bundle,
    application: Application,
    private val bookingInteractor: CatalogRepository,
    networkStatusTracker: NetworkStatusTracker,
    val configurator: Configurator,
) : StatelessFragmentViewModel(application) {

    /**
     * 0 when the extra is missing.
     */
    private val reservationId = extras.getInt("table_reservation_id")
    val booking: LiveData<Booking> = bookingInteractor.observeItem(reservationId).asLiveData(viewModelScope.coroutineContext)
    val canReject = MutableLiveData(true)
    val rejectResult = MutableLiveData<RejectResult>(RejectResult.Idle)
    val actionState = MutableLiveData<ProjectActionState>(ProjectActionState.Idle)

    /**
     * Observed forever rather than through a lifecycle, so onCleared has to remove it.
     */
    private val actionObserver = Observer<ProjectActionState> { if (it is BookingEvent.Dismissed) reject() }

    init {
        viewModelScope.launch { networkStatusTracker.isAvailable.collectWith { canReject.postValue(it) } }
        actionState.observeForever(actionObserver)
        onPageSwiped()
    }

    fun onPageSwiped() {
        viewModelScope.launch { bookingInteractor.loadItemById(reservationId) }
    }

    /**
     * Falls back to a direct load when the flow has not delivered yet; a failed load gives null.
     */
    suspend fun getBookingInfo(): Booking? = booking.value ?: bookingInteractor.loadItemById(reservationId).getOrNull()

    override fun onCleared() {
        actionState.removeObserver(actionObserver)
    }

    private fun reject() = viewModelScope.launch {
        // Reset first so the state does not stay Dismissed after the reject is sent.
        actionState.value = ProjectActionState.Idle
        bookingInteractor.rejectItem(reservationId)
            .onSuccess { rejectResult.value = RejectResult.Rejected() }
            .onError { rejectResult.value = RejectResult.Rejected(it) }
    }
}

