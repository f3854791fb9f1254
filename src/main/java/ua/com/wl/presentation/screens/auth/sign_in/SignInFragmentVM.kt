/*
 * This view model drives the sign-in screen. It mirrors network availability into LiveData, may
 * request an SMS code automatically on start, copies SMS codes arriving through uiEvents into
 * code, and signs in with the phone number and code. On resume it reads a stored deep link for a
 * shop menu route, loads that shop's stats on the IO dispatcher and stores the result's cityId in
 * shopId, which updateCity later passes to consumerInteractor. phoneNumber and smsCodeState come
 * from the base class.
 */
package ua.com.wl.presentation.screens.auth.sign_in

import android.app.Application
import android.net.Uri
import android.os.Bundle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import analytics.AnalyticsTracker
import deeplink.DeepLink
import app.jobs.buildConfig as profileRequest
import app.jobs.postOrSetValue
import app.jobs.requireValue
import app.state.ProjectActionState
import app.repository.AuthRepository
import app.repository.ProfileRepository
import app.repository.ProjectRepository
import authrequest.AuthRequest

import com.facebook.appevents.ml.e_2
import com.google.android.play.core.assetpacks.c1_2

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.api.responses.embedded.auth.AuthWayEnum
import ua.com.wl.presentation.screens.auth.BaseSignFragmentVM
import ua.com.wl.utils.CoroutineDispatchers
import ua.com.wl.utils.InputValidator
import ua.com.wl.utils.NetworkStatusTracker

class SignInFragmentVM(
    extras: Bundle,
    application: Application,
    configurator: Configurator,
    private val shopsInteractor: ProjectRepository,
    private val authInteractor: AuthRepository,
    private val consumerInteractor: ProfileRepository,
    private val validator: InputValidator,
    private val analytics: AnalyticsTracker,
    networkStatusTracker: NetworkStatusTracker,
) : BaseSignFragmentVM(extras, application, configurator, authInteractor) {

    /**
     * If the extra is missing, the string ALWAYS_SEND_SMS.value is used; Enum.valueOf throws
     * IllegalArgumentException for any string that names no constant.
     */
    val authWay = AuthWayEnum.valueOf(extras.getString("auth_way") ?: AuthWayEnum.ALWAYS_SEND_SMS.value)

    /**
     * Set when the first automatic request's job completes for any reason, including failure or
     * cancellation, so later onStart calls send no further automatic request.
     */
    private var isSendSMSRequestFailed = false

    private var uiEventsJob: Job? = null

    val isNetworkAvailable = MutableLiveData<Boolean>()

    val deepLink = MutableLiveData<String>()

    val shopId = MutableLiveData<Int>()

    val uiEvents = MutableStateFlow<ProjectActionState>(ProjectActionState.Idle)

    val code = MutableLiveData("")

    init {
        // Runs in viewModelScope, so the LiveData follows the tracker until the view model is
        // cleared.
        viewModelScope.launch {
            networkStatusTracker.isAvailable.collectLatest {
                isNetworkAvailable.value = it
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        if (!isSendSMSRequestFailed && authWay == AuthWayEnum.ALWAYS_SEND_SMS && e_2.k(phoneNumber.value.toString())) {
            viewModelScope.launch {
                requestSmsCode(false)
            }.invokeOnCompletion {
                isSendSMSRequestFailed = true
            }
        }

        // Cancelling the previous collector keeps repeated onStart calls from stacking collectors
        // that would each write the same code.
        uiEventsJob?.cancel()
        uiEventsJob = viewModelScope.launch {
            uiEvents.collect { signInEvent ->
                if (signInEvent is SignInEvent.SmsCode)
                    code.postOrSetValue(signInEvent.smsCode)
            }
        }
    }

    override fun onResume() {
        viewModelScope.launch {
            val link = deepLink.value
            // Shop menu link: the shop id is the second path segment, the table number a query parameter
            val shopTable: DeepLink? = if (link != null) {
                val uri = Uri.parse(link)
                // The checks use contains, not positions. For example,
                // /shops/12/menu?table_number=5 gives the segments shops, 12 and menu, so the
                // result is ShopRoute(12, "5"); without table_number the result is null and
                // nothing is loaded.
                if (uri.pathSegments.contains("shops") && uri.pathSegments.contains("menu")) {
                    val parsedShopId = uri.pathSegments.getOrNull(1)?.toIntOrNull()
                    if (parsedShopId != null) {
                        val tableNumber = uri.getQueryParameter("table_number")
                        if (tableNumber != null) DeepLink.ShopRoute(parsedShopId, tableNumber) else null
                    } else {
                        null
                    }
                } else {
                    null
                }
            } else {
                null
            }
            // Without a shop route, no stats request is made.
            val shopId = (shopTable as? DeepLink.ShopRoute)?.shopId ?: return@launch
            withContext(CoroutineDispatchers.ioDispatcher) {
                shopsInteractor.loadProjectStats(shopId)
            }
                .onSuccess {
                    // A null result sets shopId to null.
                    this@SignInFragmentVM.shopId.value = it?.cityId
                }
        }
    }

    /**
     * Suspends the caller. requireValue is applied to both phone number and code, which are
     * trimmed before the request is built on the IO dispatcher together with the app's version
     * name. The result handlers are chained in order, with onComplete registered both before and
     * after onSuccess and onError.
     */
    suspend fun signIn() {
        c1_2.b0(smsCodeState, false, 1)
        val networkResult = withContext(CoroutineDispatchers.ioDispatcher) {
            val request = AuthRequest(phoneNumber.requireValue().trim(), code.requireValue().trim())
            val appVersion = getApplication<Application>().run { packageManager.getPackageInfo(packageName, 0).versionName }
            authInteractor.signIn(request, appVersion)
        }
        networkResult
            .onComplete {
                c1_2.L(smsCodeState)
            }
            .onSuccess {
                analytics.trackSignIn()
                c1_2.q0(smsCodeState, SignInEffect.Default)
            }
            .onError {
                c1_2.z(smsCodeState, it)
            }
            .onComplete {
                c1_2.t(smsCodeState)
            }
    }

    /**
     * A failed load yields null instead of an error.
     */
    suspend fun fetchProfile() = consumerInteractor.loadUserBadges().getOrNull()

    fun updateCity() {
        viewModelScope.launch {
            // Nothing is sent while shopId holds no value.
            shopId.value?.let {
                val request = profileRequest {
                    setCityId { it }
                }
                consumerInteractor.uploadAvatar(request)
            }
        }
    }
}
