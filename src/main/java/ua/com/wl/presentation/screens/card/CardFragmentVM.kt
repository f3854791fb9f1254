/*
 * Backs the card screen. Card and shop details are live views of the repository's flows, while
 * load moves state through Loading to Success or Failure. showBonuses picks which side shows
 * first, and reset returns it and state to their starting values. Loading and sign-out run on the
 * IO dispatcher, in the caller's coroutine.
 */
package ua.com.wl.presentation.screens.card

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.u_2
import app.repository.AuthRepository
import app.repository.ProfileRepository
import app.state.ViewState
import card.CardDetails
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.store.proto.ShopDetails
import ua.com.wl.dlp.domain.Result
import ua.com.wl.utils.CoroutineDispatchers.ioDispatcher

/** The loyalty card: the consumer's card and balances, the shop's contacts, and which balance is shown first. */
class CardFragmentVM(
    application: Application,
    @JvmField val configurator: Configurator,
    private val consumerInteractor: ProfileRepository,
    private val authInteractor: AuthRepository,
) : StatelessFragmentViewModel(application) {

    @JvmField val cardDetails: LiveData<CardDetails> = consumerInteractor.observeUserStats().asLiveData()
    @JvmField val shopDetails: LiveData<ShopDetails> = consumerInteractor.observeSession().asLiveData()
    @JvmField val showBonuses = MutableLiveData(true)
    @JvmField val loginWithoutRegistration = u_2<Boolean>()
    /**
     * The same object as loginWithoutRegistration, not a copy, so both names always show one
     * value.
     */
    @JvmField val showLoginStub = loginWithoutRegistration
    @JvmField val state = MutableStateFlow<ViewState<Unit>>(ViewState.Idle)

    /** Fetches the profile, then its card code; the first failure ends in [ViewState.Failure]. */
    suspend fun load(refresh: Boolean) {
        state.value = ViewState.Loading(refresh)
        val result = withContext(ioDispatcher) {
            // takeIf keeps only a profile error. On profile success that result is dropped and the
            // QR code load decides the outcome, so the code is fetched only after the profile
            // succeeds.
            consumerInteractor.loadUserProfile().takeIf { it is Result.Error } ?: consumerInteractor.loadQrCode()
        }
        state.value = if (result is Result.Error) ViewState.Failure(result.exception) else ViewState.Success(Unit)
    }

    /** Back to the first side's default: bonuses first, no load in progress. */
    fun reset() {
        showBonuses.value = true
        state.value = ViewState.Idle
    }

    fun onCardClick() {
        // A null value counts as not true, so a click from null shows bonuses.
        showBonuses.value = showBonuses.value != true
    }

    suspend fun signOut() {
        // Only the logout call moves to the IO dispatcher; what follows is up to the caller.
        withContext(ioDispatcher) { authInteractor.logout() }
    }
}
