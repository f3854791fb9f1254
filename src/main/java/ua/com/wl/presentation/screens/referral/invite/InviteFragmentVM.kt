/*
 * View model for a referral invite screen: it exposes the user's stats, shop details and a paged
 * list of invited users, tracks network availability, and submits an entered invite code. Data
 * comes from the repository and is handed to the view as LiveData or flows.
 */
package ua.com.wl.presentation.screens.referral.invite

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.facebook.appevents.ml.e_2
import com.google.android.play.core.assetpacks.L
import com.google.android.play.core.assetpacks.b0
import com.google.android.play.core.assetpacks.r0
import com.google.android.play.core.assetpacks.t
import com.google.android.play.core.assetpacks.z
import app.jobs.collectWith
import app.jobs.requireValue
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.repository.ProfileRepository
import invites.ReferralRequest
import app.state.PagingUiState
import app.state.ViewState
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.dlp.data.store.proto.ShopDetails
import ua.com.wl.dlp.domain.Result
import ua.com.wl.utils.CoroutineDispatchers
import ua.com.wl.utils.NetworkStatusTracker

class InviteFragmentVM(
	application: Application,
	val consumerInteractor: ProfileRepository,
	networkStatusTracker: NetworkStatusTracker
) : StatelessFragmentViewModel(application) {

	val networkConnected = MutableLiveData<Boolean>()
	@JvmField val profile = consumerInteractor.observeUserStats().asLiveData(viewModelScope.coroutineContext)
	/**
	 * Nothing is emitted until loadUserProfile finishes, since the session stream is attached only
	 * inside its onComplete callback.
	 */
	@JvmField val businessInfo: LiveData<ShopDetails> = liveData(viewModelScope.coroutineContext) {
		consumerInteractor.loadUserProfile().onComplete {
			emitSource(consumerInteractor.observeSession().asLiveData(coroutineContext))
		}
	}
	@JvmField val inviteState = MutableStateFlow<PagingUiState>(PagingUiState.Loading)
	/**
	 * cachedIn keeps loaded pages in viewModelScope, so a collector that reattaches reuses them
	 * instead of reloading.
	 */
	val invitedUsers = consumerInteractor.pageUsers(-1, 1, e_2.y()).cachedIn(viewModelScope)
	@JvmField val inviteCodeInput = MutableLiveData<String>()
	val activationState = MutableStateFlow<ViewState<Unit>>(ViewState.Initial)

	/**
	 * Any Result other than Success yields null.
	 */
	private suspend fun fetchProfile() = (consumerInteractor.loadUserBadges() as? Result.Success)?.data

	/**
	 * The trimmed code is sent on the IO dispatcher, and the callbacks run afterwards in chain
	 * order: onComplete, then onSuccess or onError, then onComplete again.
	 */
	suspend fun activateInviteCode() {
		activationState.b0()
		withContext(CoroutineDispatchers.ioDispatcher) {
			consumerInteractor.updateUserSettings(ReferralRequest(inviteCodeInput.requireValue().trim()))
		}
			.onComplete { activationState.L() }
			.onSuccess { activationState.r0() }
			.onError { error -> activationState.z(error) }
			.onComplete { activationState.t() }
	}

	init {
		viewModelScope.launch {
			// viewModelScope runs on the main dispatcher, so assigning value directly is allowed
			// here.
			networkStatusTracker.isAvailable.collectWith {
				networkConnected.value = it
			}
		}
	}
}
