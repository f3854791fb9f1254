/*
 * Exposes the bookings screen's paged data as a Flow cached in the view model's scope, plus a
 * paging UI state that starts as Loading.
 */
package ua.com.wl.presentation.screens.bookings;

import android.app.Application;

import androidx.paging.PagingData;
import androidx.paging.CachedPagingDataKt;

import booking.Booking;

import app.helpers.AppUtils;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.repository.CatalogRepository;

import app.state.PagingUiState;

import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel;

public final class BookingsFragmentVM extends StatelessFragmentViewModel {
    public final Flow<PagingData<Booking>> bookings;
    /**
     * Nothing in this class changes the state, so it stays Loading until other code sets it.
     */
    public final MutableStateFlow<PagingUiState> pagingState = StateFlowKt.MutableStateFlow(PagingUiState.Loading.Companion);

    public BookingsFragmentVM(Application application, CatalogRepository bookingInteractor) {
        super(application);
        com.facebook.appevents.ml.e_2.i(application, "application");
        com.facebook.appevents.ml.e_2.i(bookingInteractor, "bookingInteractor");
        // cachedIn keeps loaded pages in the view model scope, so a new collector, such as a
        // recreated fragment, gets the cached pages instead of starting a fresh load.
        this.bookings = CachedPagingDataKt.cachedIn(bookingInteractor.pageItems(1, com.facebook.appevents.ml.e_2.y()), AppUtils.getViewModelScope(this));
    }
}
