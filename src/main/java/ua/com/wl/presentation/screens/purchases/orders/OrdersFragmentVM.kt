/*
 * Backs the orders screen: builds one paged wallet-history stream when the view model is created,
 * caches it in the view model's scope, and holds loading state and sign-out for the fragment.
 */
package ua.com.wl.presentation.screens.purchases.orders

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.paging.cachedIn
import app.helpers.AppUtils
import app.repository.AuthRepository
import app.repository.WalletRepository
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import app.state.PagingUiState
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.dlp.domain.Result

class OrdersFragmentVM(
    application: Application,
    ordersInteractor: WalletRepository,
    internal val authInteractor: AuthRepository
) : StatelessFragmentViewModel(application) {

    val isLoading: MutableLiveData<Boolean?> = MutableLiveData(false)
    val ordersState: MutableStateFlow<PagingUiState> = MutableStateFlow(PagingUiState.Loading)

    /**
     * Built once at construction; cachedIn keeps loaded pages in the view model scope, so a
     * collector that resubscribes shares the same pages instead of restarting paging.
     */
    val pagedOrders = ordersInteractor.pageWalletHistory(1, com.facebook.appevents.ml.e_2.y())
        .cachedIn(AppUtils.getViewModelScope(this))

    /**
     * Suspends until logout finishes and returns its Result unchanged.
     */
    suspend fun signOut(): Result<Boolean> = coroutineScope {
        authInteractor.logout()
    }
}
