/*
 * The fragment writes the typed code into passwordCode and calls deleteAccount. deleteAccount
 * checks the code with the validator, then asks the repository to delete the account. The outcome
 * is reported through state, which starts as Initial.
 */
package ua.com.wl.presentation.screens.profile.delete_profile

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.repository.AuthRepository
import app.state.ViewState
import com.google.android.play.core.assetpacks.L
import com.google.android.play.core.assetpacks.b0
import com.google.android.play.core.assetpacks.r0
import com.google.android.play.core.assetpacks.t
import com.google.android.play.core.assetpacks.z
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.utils.CoroutineDispatchers
import ua.com.wl.utils.InputValidator

/** The last step of deleting the account: the six-digit code typed, then the deletion on the server. */
class DeleteAccountSecondStepFragmentVM(
    application: Application,
    private val authInteractor: AuthRepository,
    @JvmField val validator: InputValidator,
) : StatelessFragmentViewModel(application) {

    @JvmField val passwordCode = MutableLiveData<String>()
    val state = MutableStateFlow<ViewState<Boolean>>(ViewState.Initial)

    suspend fun deleteAccount() {
        // A code the validator rejects returns here, before state changes or any request is sent.
        if (!validator.isSixDigitCode(passwordCode.value)) return
        state.b0()
        // Only the repository call runs on the IO dispatcher; the state updates that follow happen
        // back in the caller's context.
        withContext(CoroutineDispatchers.ioDispatcher) { authInteractor.deleteAccount() }
            .onComplete { state.L() }
            .onSuccess { state.r0(it) }
            .onError { state.z(it) }
            .onComplete { state.t() }
    }
}
