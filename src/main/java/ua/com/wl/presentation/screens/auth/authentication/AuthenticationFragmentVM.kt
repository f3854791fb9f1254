/*
 * Runs the phone-number sign-in screen: actions pushed into uiEvents are collected after onCreate,
 * and each PhoneNumber action stores its number in phoneNumber. authenticate reads that number,
 * calls signIn on the IO dispatcher and turns the Result into authResults. authenticate should run
 * only after a number has been stored.
 */
package ua.com.wl.presentation.screens.auth.authentication

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.u_2
import androidx.lifecycle.viewModelScope
import authrequest.AuthRequest
import com.google.android.play.core.assetpacks.c1_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.jobs.postOrSetValue
import app.jobs.requireValue
import app.repository.AuthRepository
import auth.AuthResponse
import app.state.ProjectActionState
import app.state.ViewState
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.dlp.domain.Result
import ua.com.wl.utils.CoroutineDispatchers
import ua.com.wl.utils.InputValidator

class AuthenticationFragmentVM(
    application: Application,
    val authInteractor: AuthRepository,
    @JvmField val validator: InputValidator
) : StatelessFragmentViewModel(application) {

    /**
     * Starts at Idle. Because this is a StateFlow, an action equal to the current value is not
     * emitted again, so sending the same PhoneNumber twice reaches the collector once.
     */
    val uiEvents = MutableStateFlow<ProjectActionState>(ProjectActionState.Idle)

    val authResults: MutableStateFlow<ViewState<AuthState>?> =
        MutableStateFlow(ViewState.Initial)

    override fun onCreate(owner: LifecycleOwner) {
        // The collector lives as long as viewModelScope, so each further onCreate call starts
        // another collector.
        viewModelScope.launch {
            uiEvents.collect { action ->
                when (action) {
                    is AuthenticationEvent.PhoneNumber -> phoneNumber.postOrSetValue(
                        action.number
                    )
                }
            }
        }
    }

    @JvmField val phoneNumber = u_2<String>()

    // Sends the entered phone number to the auth interactor and publishes the resulting state.
    suspend fun authenticate() {
        c1_2.b0(authResults, false, 1)
        val result: Result<AuthResponse> =
            withContext(CoroutineDispatchers.ioDispatcher) {
                // The request is built from the number stored by the PhoneNumber event.
                val request = AuthRequest(phoneNumber.requireValue())
                authInteractor.signIn(request)
            }
        // The callbacks are chained on the Result, with onComplete both before and after the
        // success and error handlers.
        result
            .onComplete { c1_2.L(authResults) }
            .onSuccess {
                when (it) {
                    // A success with no body is passed on as null through the same call that the
                    // error path uses.
                    null -> {
                        c1_2.z(authResults, null)
                    }
                    else -> {
                        // For example, true yields AuthWayState with the returned auth way, and
                        // false yields PhoneState carrying only the number.
                        when (it.isRegistered) {
                            true -> c1_2.q0(
                                authResults,
                                AuthState.AuthWayState(
                                    phoneNumber.requireValue(),
                                    it.authWay!!
                                )
                            )
                            false -> c1_2.q0(
                                authResults,
                                AuthState.PhoneState(phoneNumber.requireValue())
                            )
                        }

                    }
                }

            }.onError { c1_2.z(authResults, it) }

            .onComplete { c1_2.t(authResults) }
    }
}
