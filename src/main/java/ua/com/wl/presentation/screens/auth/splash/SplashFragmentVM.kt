/*
 * Resolves a deep-linked shop's city and checks the stored session for the splash screen.
 * getDeepLinkShopId reads deepLinkUri, loads the linked shop's stats on the IO dispatcher and puts
 * that shop's cityId into deepLinkShopId. authentication reads deepLinkShopId, so a city is only
 * sent if that value was set first. It then loads the current user and reports the outcome through
 * authState.
 */
package ua.com.wl.presentation.screens.auth.splash

import android.app.Application
import android.net.Uri
import androidx.lifecycle.u_2
import androidx.lifecycle.viewModelScope
import com.google.android.play.core.assetpacks.c1_2
import deeplink.DeepLink
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.repository.AuthRepository
import app.repository.ProfileRepository
import app.repository.ProjectRepository
import app.jobs.buildConfig as profileRequest
import app.state.ViewState
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.dlp.data.store.AuthDataStore
import ua.com.wl.utils.CoroutineDispatchers.ioDispatcher

class SplashFragmentVM(
    application: Application,
    private val authDataStore: AuthDataStore,
    private val authInteractor: AuthRepository,
    private val shopsInteractor: ProjectRepository,
    private val consumerInteractor: ProfileRepository,
) : StatelessFragmentViewModel(application) {
    val deepLinkUri = u_2<String>()
    val deepLinkShopId = u_2<Int>()

    /**
     * Starts as Initial and changes only through the c1_2 calls in authentication.
     */
    val authState: MutableStateFlow<ViewState<Unit>> = MutableStateFlow(ViewState.Initial)

    fun getDeepLinkShopId() {
        viewModelScope.launch {
            // Only ".../shops/<id>/menu...?table_number=..." links are handled
            val deepLink: DeepLink? = deepLinkUri.value?.let { link ->
                val uri = Uri.parse(link)
                // The segments may appear anywhere, but the id is always read from the second
                // segment: "/shops/42/menu?table_number=7" gives segments [shops, 42, menu] and
                // ShopRoute(42, "7"). A missing table_number or a non-numeric id yields null.
                if (uri.pathSegments.contains("shops") && uri.pathSegments.contains("menu")) {
                    uri.pathSegments.getOrNull(1)?.toIntOrNull()?.let { shopId ->
                        uri.getQueryParameter("table_number")?.let { tableNumber ->
                            DeepLink.ShopRoute(shopId, tableNumber)
                        }
                    }
                } else {
                    null
                }
            }
            // No shop route means nothing is loaded and deepLinkShopId keeps its value.
            val shopId = (deepLink as? DeepLink.ShopRoute)?.shopId ?: return@launch
            val result = withContext(ioDispatcher) { shopsInteractor.loadProjectStats(shopId) }
            result.onSuccess {
                // This can store null when the stats have no city.
                deepLinkShopId.value = it?.cityId
            }
        }
    }

    suspend fun authentication() {
        // With no stored token, authState is updated with a null error and no network call is
        // made.
        if (authDataStore.getToken().isNullOrEmpty()) {
            c1_2.z(authState, null)
            return
        }
        c1_2.b0(authState, false, 1)
        val result = withContext(ioDispatcher) {
            // The city upload's result is not checked; only loadCurrentUser's result decides the
            // outcome.
            deepLinkShopId.value?.let {
                consumerInteractor.uploadAvatar(
                    profileRequest {
                        setCityId { it }
                    },
                )
            }

            authInteractor.loadCurrentUser()
        }
        result
            .onComplete { c1_2.L(authState) }
            .onSuccess { c1_2.r0(authState, null, 1) }
            .onFailure { th ->
                // An expired or invalid token is retried once with a refreshed session
                if (th.message == "ERROR_JWT_EXPIRED" || th.message == "ERROR_JWT_INVALID") {
                    c1_2.b0(authState, false, 1)
                    withContext(ioDispatcher) {
                        authInteractor.refreshSession()
                            .onComplete { c1_2.L(authState) }
                            .onSuccess { c1_2.r0(authState, null, 1) }
                            .onFailure { c1_2.z(authState, it) }
                    }
                } else {
                    c1_2.z(authState, th)
                }
            }
            .onComplete { c1_2.t(authState) }
    }

    /**
     * Any failure yields null.
     */
    suspend fun fetchProfile() = consumerInteractor.loadUserBadges().getOrNull()
}
