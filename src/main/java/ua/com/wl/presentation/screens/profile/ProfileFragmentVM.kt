/*
 * Backs the profile screen by exposing connectivity and user stats as LiveData and reporting
 * profile updates through the operations state flow. The init block mirrors the network tracker
 * for the whole lifetime of the ViewModel. onCreate starts background loading of shops and user
 * stats. updateProfile must run inside a coroutine. It sends the request on the IO dispatcher,
 * then passes operations to c1_2 helpers when the call completes, succeeds or fails. On success,
 * the first transaction that rewards a personal data field becomes a ProfileOperation with its
 * bonuses formatted into the text.
 */
package ua.com.wl.presentation.screens.profile

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.play.core.assetpacks.c1_2
import kotlinx.coroutines.flow.collectLatest
import app.repository.ProfileRepository
import app.repository.ProjectRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import card.CardDetails
import app.profile2.ProfileRequest
import app.state.ViewState
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.dlp.data.api.responses.embedded.history.transactions.types.OperationTypeEnum
import ua.com.wl.dongustavo.R
import ua.com.wl.utils.CoroutineDispatchers
import ua.com.wl.utils.NetworkStatusTracker

class ProfileFragmentVM(
    application: Application,
    private val shopsInteractor: ProjectRepository,
    private val consumerInteractor: ProfileRepository,
    networkStatusTracker: NetworkStatusTracker,
) : StatelessFragmentViewModel(application) {

    /**
     * Written only by the init collector, so it stays empty until the tracker emits a first value.
     */
    val networkConnected = MutableLiveData<Boolean>()

    @JvmField val profile: LiveData<CardDetails> =
        consumerInteractor.observeUserStats().asLiveData(viewModelScope.coroutineContext)

    /**
     * Starts as ViewState.Initial and is changed only through the c1_2 calls in updateProfile.
     */
    val operations: MutableStateFlow<ViewState<ProfileEvent>> = MutableStateFlow(ViewState.Initial)

    init {
        viewModelScope.launch {
            // collectLatest keeps collecting until viewModelScope is cancelled; postValue allows
            // the write off the main thread.
            networkStatusTracker.isAvailable.collectLatest {
                networkConnected.postValue(it)
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Both loads run one after the other on the IO dispatcher, so user stats load only after
        // loadShops returns.
        viewModelScope.launch(CoroutineDispatchers.ioDispatcher) {
            shopsInteractor.loadShops(128)
            consumerInteractor.loadUserStats()
        }
    }

    /**
     * Returns the value from loadUserBadges, or null through getOrNull.
     */
    suspend fun fetchProfile(): CardDetails? = consumerInteractor.loadUserBadges().getOrNull()

    suspend fun updateProfile(request: ProfileRequest) {
        c1_2.b0(operations, false, 1)

        // Only the upload runs on IO; the response handlers run back on the caller's context.
        val response = withContext(CoroutineDispatchers.ioDispatcher) {
            consumerInteractor.uploadAvatar(request)
        }
        response.onComplete {
            c1_2.L(operations)
        }
            .onSuccess {
                if (it == null) {
                    c1_2.r0(operations, null, 1)
                } else {
                    // Shows the reward for the first transaction that paid for a personal data field.
                    it.transactions?.forEach {
                        // Any other transaction type reaches the else branch and is skipped
                        // without emitting anything.
                        val message = when (it.type) {
                            OperationTypeEnum.PROVIDE_PERSONAL_FIRST_NAME -> R.string.profile_text_rewarded_first_name
                            OperationTypeEnum.PROVIDE_PERSONAL_FAMILY_NAME -> R.string.profile_text_rewarded_family_name
                            OperationTypeEnum.PROVIDE_PERSONAL_EMAIL -> R.string.profile_text_rewarded_email
                            OperationTypeEnum.PROVIDE_PERSONAL_GENDER -> R.string.profile_text_rewarded_gender
                            OperationTypeEnum.PROVIDE_PERSONAL_BIRTH_DATE -> R.string.profile_text_rewarded_birth_date
                            else -> return@forEach
                        }
                        // The string resource is used as a format template with the transaction's
                        // bonuses as its only argument.
                        c1_2.q0(operations, ProfileEvent.ProfileOperation(getApplication<Application>().getString(message).format(it.bonuses)))
                        // Leaves the success handler after the first rewarded transaction, so at
                        // most one message is emitted per update.
                        return@onSuccess
                    }
                }
            }
            .onError { error ->
                c1_2.z(operations, error)
            }
            .onComplete {
                c1_2.t(operations)
            }
    }
}
