/*
 * View model for the booked dialog, bound to one reservation id taken from its arguments; it
 * exposes that booking as LiveData and offers a one-off suspend load.
 */
package ua.com.wl.presentation.screens.bookings.booked

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import booking.Booking
import app.repository.CatalogRepository
import ua.com.wl.archetype.mvvm.view.fragment.dialog.StatelessDialogFragmentViewModel

class BookedFragmentVM(
    extras: Bundle,
    application: Application,
    private val bookingInteractor: CatalogRepository
) : StatelessDialogFragmentViewModel(application) {

    /**
     * Read once at construction, and both the LiveData and fetchBooking use this id.
     */
    private val reservationId: Int = extras.getInt("table_reservation_id")

    val booking: LiveData<Booking> =
        bookingInteractor.observeItem(reservationId).asLiveData(viewModelScope.coroutineContext)

    /**
     * A failed load gives null, and shareBooking then shares nothing.
     */
    suspend fun fetchBooking() : Booking? =
        bookingInteractor.loadItemById(reservationId).getOrNull()
}
