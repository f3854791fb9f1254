package ua.com.wl.presentation.screens.main

import android.app.Application
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.repository.AuthRepository
import app.repository.ProfileRepository
import app.repository.ProjectRepository
import app.repository.ReviewRepository
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.activity.StatelessActivityViewModel
import ua.com.wl.data.properties.Configurator

/**
 * The main shell: the consumer's card ([data] turns null once the session's data is gone), the shell's [events],
 * signing out, and the shop a deep link names.
 */
class MainActivityVM @JvmOverloads constructor(
    application: Application,
    configurator: Configurator,
    cartInteractor: ReviewRepository,
    private val shopsInteractor: ProjectRepository,
    private val consumerInteractor: ProfileRepository,
    private val authInteractor: AuthRepository = (application as ua.com.wl.core.App).component.getAuthRepository(),
) : StatelessActivityViewModel(application) {

    val data = consumerInteractor.observeUserStats().asLiveData()

    val events = MainEvents()

    /** The card as the server has it now, or null when it can't be loaded. */
    suspend fun cardDetails() = consumerInteractor.loadUserBadges().getOrNull()

    fun doOnSignUp() = events.post(MainEvents.Event.SignUp)

    fun logOut() {
        viewModelScope.launch { authInteractor.logout() }
    }

    /** Makes [shopId] the consumer's current shop on the server. */
    suspend fun setShop(shopId: Int) = shopsInteractor.submit(shopId, true, true)
}
