/*
 * Holds the sign-up form as LiveData fields, fills them from events collected on uiEvents once
 * onCreate has run, and loads a city list and network availability in the background. signUp sends
 * the phone number and password to the auth repository. On success it starts updateProfile in a
 * new coroutine, which builds a profile request from the name, the optional email and the city and
 * passes it to the profile repository. Both methods report loading, errors and effects through
 * smsCodeState, which comes from the base class. getDeepLinkShopId reads deepLinkUrl and, for a
 * shop menu link, sets shopId through the project repository.
 */
package ua.com.wl.presentation.screens.auth.sign_up

import android.app.Application
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.config.AppConfigName
import app.jobs.buildConfig as profileRequest
import app.jobs.postOrSetValue
import app.jobs.requireValue
import app.model.City
import app.state.ProjectActionState
import authrequest.AuthRequest
import com.google.android.play.core.assetpacks.completeLoading
import com.google.android.play.core.assetpacks.hideLoading
import com.google.android.play.core.assetpacks.sendEffect
import com.google.android.play.core.assetpacks.showError
import com.google.android.play.core.assetpacks.showLoading
import app.repository.AuthRepository
import app.repository.ProfileRepository
import app.repository.ProjectRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import naming.splitFullName
import analytics.AnalyticsTracker
import ua.com.wl.data.properties.Configurator
import ua.com.wl.presentation.screens.auth.BaseSignFragmentVM
import ua.com.wl.utils.InputValidator
import ua.com.wl.utils.NetworkStatusTracker
import ua.com.wl.utils.CoroutineDispatchers.ioDispatcher

class SignUpFragmentVM(
    extras: Bundle,
    application: Application,
    configurator: Configurator,
    val consumerInteractor: ProfileRepository,
    val authInteractor: AuthRepository,
    val shopsInteractor: ProjectRepository,
    @JvmField val validator: InputValidator,
    val analytics: AnalyticsTracker,
    val appBuildConfig: AppConfigName,
    networkStatusTracker: NetworkStatusTracker
) : BaseSignFragmentVM(extras, application, configurator, authInteractor) {

    val isNetworkAvailable = MutableLiveData<Boolean>()

    @JvmField val uiEvents = MutableStateFlow<ProjectActionState>(ProjectActionState.Idle)

    private var uiEventsJob: Job? = null

    /**
     * The block runs when an observer first becomes active. Only a successful result emits: a null
     * payload becomes an empty list, and a failure emits nothing, so the value stays unset.
     */
    @JvmField val cityList: LiveData<List<City>> = liveData(viewModelScope.coroutineContext) {
        withContext(ioDispatcher) {
            shopsInteractor.getCoupons()
        }.onSuccess { data ->
            if (data == null) {
                emit(emptyList())
            } else {
                emit(data)
            }
        }
    }

    val deepLinkUrl = MutableLiveData<String>()
    @JvmField val shopId = MutableLiveData<Int>()
    @JvmField val cityId = MutableLiveData<Int>()
    @JvmField val email = MutableLiveData("")
    @JvmField val name = MutableLiveData<String>()
    @JvmField val password = MutableLiveData<String>()
    @JvmField val termsAccepted = MutableLiveData(false)

    init {
        // viewModelScope dispatches on the main thread, so the collector can assign value
        // directly. It stops when the ViewModel is cleared.
        viewModelScope.launch {
            networkStatusTracker
                .isAvailable
                .collectLatest { isAvailable ->
                    isNetworkAvailable.value = isAvailable
                }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        // A null or finished job lets a new collector start, while an active one is kept so that
        // each event is applied only once.
        if (uiEventsJob?.isActive == true) return
        uiEventsJob = viewModelScope.launch {
            // Collecting a StateFlow never completes on its own. The collector lives until
            // viewModelScope is cancelled, and later calls reuse the running one.
            uiEvents.collect { event ->
                when (event) {
                    is SignUpEvent.City -> {
                        // Each event overwrites only its own field and leaves the others as they
                        // are.
                        cityId.postOrSetValue(event.cityId)
                    }
                    is SignUpEvent.Email -> {
                        email.postOrSetValue(event.email)
                    }
                    is SignUpEvent.Name -> {
                        name.postOrSetValue(event.name)
                    }
                    is SignUpEvent.SmsCode -> {
                        // The SMS code is stored in password, which signUp sends as the second
                        // AuthRequest argument.
                        password.postOrSetValue(event.smsCode)
                    }
                    is SignUpEvent.TermsAccept -> {
                        termsAccepted.postOrSetValue(event.isTermsAccepted)
                    }
                }
            }
        }
    }

    fun getDeepLinkShopId() {
        viewModelScope.launch {
            // Nothing happens until deepLinkUrl holds a value.
            val url = deepLinkUrl.value ?: return@launch
            val uri = Uri.parse(url)
            val pathSegments = uri.pathSegments
            // Only shop menu links that carry a table number are handled
            if (!(pathSegments.contains("shops") && pathSegments.contains("menu"))) return@launch
            // The id must be the second path segment. For /shops/42/menu?table_number=5 the
            // segments are [shops, 42, menu], so id is 42. A non-numeric segment ends the work.
            val id = pathSegments.getOrNull(1)?.toIntOrNull() ?: return@launch
            // Only the presence of table_number is checked; its value is not used.
            uri.getQueryParameter("table_number") ?: return@launch

            withContext(ioDispatcher) {
                // On failure shopId keeps its old value, and a null shop sets shopId to null.
                shopsInteractor.loadProjectStats(id)
            }.onSuccess { shop ->
                shopId.value = shop?.id
            }
        }
    }

    suspend fun signUp() {
        smsCodeState.showLoading()
        withContext(ioDispatcher) {
            // requireValue means phoneNumber and password must both be set before this call. Both
            // values are trimmed.
            val request = AuthRequest(phoneNumber.requireValue().trim(), password.requireValue().trim())
            authInteractor.signUp(request, appBuildConfig.configName)
        }.onSuccess {
            analytics.trackSignUp()
            // updateProfile runs in its own coroutine, so signUp hides loading and returns without
            // waiting for the profile update.
            viewModelScope.launch {
                updateProfile()
            }
        }.onFailure { error ->
            smsCodeState.showError(error)
        }.onComplete {
            smsCodeState.hideLoading()
        }
    }

    suspend fun updateProfile() {
        withContext(ioDispatcher) {
            // splitFullName receives the trimmed name, or null when no name was entered.
            val names = splitFullName(name.value?.trim())
            // The email is included only when the configurator enables it; otherwise the request
            // carries null.
            val email = if (configurator.isEmailEnabled()) {
                this@SignUpFragmentVM.email.value?.trim()
            } else {
                null
            }

            val requestName = profileRequest {
                setFirstName { names.firstName }
                this.patronymic = names.patronymic
                setFamilyName { names.familyName }
                this.email = email
                // cityId is read when the request is built and is null if no city event has
                // arrived.
                setCityId { this@SignUpFragmentVM.cityId.value }
            }

            consumerInteractor.uploadAvatar(requestName)
        }.onComplete {
            // completeLoading runs before the success or failure handler, and hideLoading runs
            // last.
            smsCodeState.completeLoading()
        }.onSuccess {
            smsCodeState.sendEffect(SignUpEffect.Default)
        }.onFailure { error ->
            smsCodeState.showError(error)
        }.onComplete {
            smsCodeState.hideLoading()
        }
    }
}
