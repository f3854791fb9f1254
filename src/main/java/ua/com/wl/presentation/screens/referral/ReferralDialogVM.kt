/*
 * Keeps the referral code bound to the dialog, sends it trimmed through the profile repository,
 * and reports the outcome on two shared flows while mirroring network availability into
 * isConnected.
 */
package ua.com.wl.presentation.screens.referral

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.jobs.collectWith
import app.repository.ProfileRepository
import invites.ReferralRequest
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.utils.NetworkStatusTracker

/** The referral code typed or scanned in the dialog; once the server takes it, [events] closes the dialog. */
class ReferralDialogVM(
    application: Application,
    private val consumerInteractor: ProfileRepository,
    networkStatusTracker: NetworkStatusTracker,
) : StatelessFragmentViewModel(application) {

    @JvmField val referralCode = MutableLiveData<String>()
    val isConnected = MutableLiveData<Boolean>()
    /**
     * The one-slot buffer lets an error be emitted without waiting on a slow collector; with no
     * collector at all it is dropped, as nothing is replayed.
     */
    val errors = MutableSharedFlow<Throwable>(extraBufferCapacity = 1)
    val events = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    suspend fun proceed() {
        // A null code becomes an empty string; e.g. " ab12 " is sent as "ab12".
        val code = referralCode.value?.trim().orEmpty()
        consumerInteractor.updateUserSettings(ReferralRequest(code))
            .onSuccess { events.emit(Unit) }
            .onError { errors.emit(it) }
    }

    init {
        viewModelScope.launch { networkStatusTracker.isAvailable.collectWith { isConnected.value = it } }
    }
}
