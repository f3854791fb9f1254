/*
 * Holds a paged stream of wallet transactions that starts at page 1 and is cached in the view
 * model's scope, so repeated collectors and configuration changes reuse the pages already loaded;
 * it also keeps loading, empty-list and paging-state holders for the screen and offers a sign-out
 * call that goes to the auth repository.
 */
package ua.com.wl.presentation.screens.purchases.pre_orders

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn

import app.repository.AuthRepository
import app.repository.WalletRepository

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import app.state.PagingUiState

import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.dlp.domain.Result

class PreOrdersFragmentVM(
    application: Application,
    ordersInteractor: WalletRepository,
    private val authInteractor: AuthRepository,
) : StatelessFragmentViewModel(application) {

    val isLoading = MutableLiveData<Boolean?>(false)

    val listIsEmpty = MutableLiveData<Boolean>()

    @JvmField val state = MutableStateFlow<PagingUiState>(PagingUiState.Loading)

    val orders = ordersInteractor.pageTransactions(1, com.facebook.appevents.ml.e_2.y())
        .cachedIn(viewModelScope)

    /**
     * Runs logout inside a child coroutine scope and hands its Result back unchanged, so it must
     * be called from a coroutine.
     */
    suspend fun signOut(): Result<Boolean> = coroutineScope {
        authInteractor.logout()
    }
}
