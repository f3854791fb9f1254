/*
 * Backs a feedback form: it holds name, email and message as LiveData, fills name and email from
 * the stored user profile, writes incoming input actions into the fields, and mirrors network
 * availability into networkAvailable. The constructor starts the network collector, while onCreate
 * starts the input and profile collectors, so fields get no updates until onCreate runs.
 * sendFeedback sends the trimmed fields through the repository on the IO dispatcher and passes
 * sendState to the result's callbacks.
 */
package ua.com.wl.presentation.screens.feedback

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.google.android.play.core.assetpacks.c1_2
import app.config.AppConfigName
import app.jobs.collectWith
import app.jobs.postOrSetValue
import app.jobs.requireValue
import app.helpers.AppUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.repository.ProfileRepository
import app.state.ProjectActionState
import app.state.ViewState
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.utils.CoroutineDispatchers
import ua.com.wl.utils.InputValidator
import ua.com.wl.utils.NetworkStatusTracker

class FeedbackFragmentVM(
    application: Application,
    val validator: InputValidator,
    val consumerInteractor: ProfileRepository,
    val appBuildConfig: AppConfigName,
    networkStatusTracker: NetworkStatusTracker
): StatelessFragmentViewModel(application){

    val networkAvailable = MutableLiveData<Boolean>()

    /**
     * Starts as Idle, which matches no branch in onCreate, so the fields stay unchanged until a
     * FeedbackContact action arrives.
     */
    val uiEvents = MutableStateFlow<ProjectActionState>(ProjectActionState.Idle)

    // state to control receiving statuses from server
    val sendState = MutableStateFlow<ViewState<Unit>>(ViewState.Initial)
    val name = MutableLiveData<String>()
    val email = MutableLiveData<String>()
    val message = MutableLiveData<String>()

    init {
        AppUtils.getViewModelScope(this)
            .launch {
                networkStatusTracker.isAvailable.let {
                    it.collectWith { available ->
                        networkAvailable.postOrSetValue(available)
                    }
                }
            }
    }

    override fun onCreate(owner: LifecycleOwner) {
        AppUtils.getViewModelScope(this).launch {
            // Apply input events to the form fields
            uiEvents.collect { action ->
                when (action) {
                    is FeedbackContact.Email -> email.postOrSetValue(action.email)
                    is FeedbackContact.Phone -> name.postOrSetValue(action.phone)
                    is FeedbackContact.Message -> message.postOrSetValue(action.message)
                }
            }
        }
        // Each profile emission overwrites name and email, including text typed before it arrived;
        // a null profile sets both to empty strings.
        AppUtils.getViewModelScope(this).launch(CoroutineDispatchers.ioDispatcher) {
            consumerInteractor.observeUserStats().collectWith {
                name.postOrSetValue(it?.fullName ?: "")
                email.postOrSetValue(it?.email ?: "")
            }
        }
    }

    suspend fun sendFeedback(){
        // Set before switching threads so observers see Loading for the whole request.
        sendState.value = ViewState.Loading(false)
        val result = withContext(CoroutineDispatchers.ioDispatcher){
            // Name and email pass through as null if unset, while message goes through
            // requireValue; every value is trimmed first.
            consumerInteractor.updateUserInfo(name.value?.trim(), email.value?.trim(), message.requireValue().trim(), false, appBuildConfig.configName)
        }
        // Each chained callback receives sendState.
        result.onComplete { c1_2.L(sendState) }
            .onSuccess { c1_2.r0(sendState, null, 1) }
            .onError { error -> c1_2.z(sendState, error) }
            .onComplete { c1_2.t(sendState) }
    }
}
