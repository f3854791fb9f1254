/*
 * Holds the phone number and SMS-code request state shared by the sign screens. The phone number
 * is read from the argument bundle at construction, and requestSmsCode sends a reset-password
 * request for it on the IO dispatcher. canRequestSms acts as a gate: it is cleared before the
 * call, set back to true on an exception or a failed result, and set false again as a resend timer
 * starts after success, with the interval read from the configurator.
 */
package ua.com.wl.presentation.screens.auth

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.google.android.play.core.assetpacks.c1_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import app.jobs.postOrSetValue
import app.jobs.requireValue
import app.repository.AuthRepository
import authrequest.ResetPasswordRequest
import app.state.ViewState
import java.util.concurrent.TimeUnit
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.data.properties.Configurator
import ua.com.wl.utils.CoroutineDispatchers

/**
 * Base view model for the sign screens.
 *
 * @param bundle argument bundle.
 * @param application the current android [Application].
 * @param authRepository the [AuthRepository] instance.
 */
open class BaseSignFragmentVM(
    bundle: Bundle,
    application: Application,
    @JvmField val configurator: Configurator,
    val authRepository: AuthRepository
) : StatelessFragmentViewModel(application) {
    val smsCodeState = MutableStateFlow<ViewState<AuthEffect>>(ViewState.Initial)
    @JvmField val canRequestSms: MutableLiveData<Boolean> = MutableLiveData(true)
    @JvmField val phoneNumber: MutableLiveData<String> = MutableLiveData()
    @JvmField val errorMessage: MutableLiveData<String> = MutableLiveData()

    init {
        // getString returns null when the bundle has no phone_number entry.
        phoneNumber.postOrSetValue(bundle.getString("phone_number"))
    }

    suspend fun requestSmsCode(updateState: Boolean) {
        // Only an explicit true passes, so a null value also blocks the request.
        if (canRequestSms.value != true) return
        // Cleared before the network call; the check above depends on this to turn away
        // overlapping calls.
        canRequestSms.postOrSetValue(false)
        try {
            withContext(CoroutineDispatchers.ioDispatcher) {
                ResetPasswordRequest(phoneNumber.requireValue())
                    .run { authRepository.resetPassword(this) }
            }
        } catch (e: Throwable) {
            // A cancelled or failed call lets the user ask again.
            canRequestSms.postOrSetValue(true)
            // Rethrown after reopening the gate, so callers still see the cancellation or error.
            throw e
        }.onSuccess {
            // Block further requests until the resend interval has elapsed
            val interval = TimeUnit.SECONDS.toMillis(
                configurator.getLong("DLP_AUTH_RESEND_SMS_INTERVAL_SECONDS", 30L)
            )
            // With the default of 30 seconds, interval is 30000 ms against a 1000 ms tick.
            val tick = TimeUnit.SECONDS.toMillis(1L)
            ResendCodeTimer(this@BaseSignFragmentVM, interval, tick).apply {
                canRequestSms.postOrSetValue(false)
            }.start()
            // The flow is updated here only when updateState is true, but the gate and timer run
            // either way.
            if (updateState) c1_2.q0(smsCodeState, AuthEffect.CodeSent)
        }.onFailure {
            // A failed result reopens the gate at once, with no resend wait.
            canRequestSms.postOrSetValue(true)
            c1_2.z(smsCodeState, it)
        }.onComplete {
            c1_2.t(smsCodeState)
        }
    }
}
