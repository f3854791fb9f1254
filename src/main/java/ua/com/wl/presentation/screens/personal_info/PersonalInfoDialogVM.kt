/*
 * Holds a dialog's editable personal-info fields and sends them to the profile repository. On
 * creation it fills name, gender and extra from the repository's loadUserBadges result, and
 * mirrors events from uiEvents into the same LiveData fields. updateProfile reads those fields,
 * splits the name into three parts and builds a request on the IO dispatcher. It sends the request
 * with uploadAvatar, then updates requestState through the result chain. Values from
 * networkStatusTracker.isAvailable are copied into networkStatus from construction onward.
 */
package ua.com.wl.presentation.screens.personal_info

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository.ProfileRepository
import app.state.ProjectActionState
import app.state.ViewState
import com.google.android.play.core.assetpacks.L
import com.google.android.play.core.assetpacks.b0
import com.google.android.play.core.assetpacks.r0
import com.google.android.play.core.assetpacks.t
import com.google.android.play.core.assetpacks.z
import app.jobs.postOrSetValue
import app.jobs.buildConfig as profileRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import naming.splitFullName as split
import ua.com.wl.archetype.mvvm.view.fragment.dialog.StatelessDialogFragmentViewModel
import ua.com.wl.dlp.data.api.responses.embedded.consumer.profiile.GenderEnum
import ua.com.wl.dlp.data.db.entities.embedded.consumer.profile.Gender
import ua.com.wl.utils.CoroutineDispatchers
import ua.com.wl.utils.NetworkStatusTracker

class PersonalInfoDialogVM(
    application: Application, val consumerInteractor: ProfileRepository,
    networkStatusTracker: NetworkStatusTracker
) : StatelessDialogFragmentViewModel(application) {

    val networkStatus = MutableLiveData<Boolean>()

    val uiEvents = MutableStateFlow<ProjectActionState>(ProjectActionState.Idle)
    val requestState = MutableStateFlow<ViewState<Unit>>(ViewState.Initial)

    val name = MutableLiveData<String>()
    val gender = MutableLiveData<Gender>()
    val extra = MutableLiveData<String>()

    /**
     * Runs in viewModelScope, so collection lasts as long as the ViewModel; collectLatest cancels
     * handling of an older value when a newer one arrives.
     */
    init {
        viewModelScope.launch {
            networkStatusTracker.isAvailable.collectLatest {
                networkStatus.postOrSetValue(it)
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        viewModelScope.launch {
            // A StateFlow hands each new collector its current value first, so the value present
            // at onCreate is matched here too.
            uiEvents.collect {
                when (it) {
                    is PersonalInfoEvent.NameChanged -> {
                        name.postOrSetValue(it.value)
                    }
                    is PersonalInfoEvent.GenderChanged -> {
                        gender.postOrSetValue(it.value)
                    }
                    is PersonalInfoEvent.ExtraChanged -> {
                        extra.postOrSetValue(it.value)
                    }
                }
            }
        }

        viewModelScope.launch {
            consumerInteractor.loadUserBadges().onSuccess { details ->
                details?.run {
                    // The qualified receiver is needed because inside run the loaded object's own
                    // gender would shadow the ViewModel field.
                    this@PersonalInfoDialogVM.name.postOrSetValue(fullName)
                    this@PersonalInfoDialogVM.gender.postOrSetValue(gender)
                    this@PersonalInfoDialogVM.extra.postOrSetValue(birthday)
                }
            }
        }
    }

    /**
     * Returns null on failure instead of throwing.
     */
    suspend fun fetchProfile() = consumerInteractor.loadUserBadges().getOrNull()

    suspend fun updateProfile() {
        // Called before any I/O, so requestState changes before the request runs.
        requestState.b0()

        val result = withContext(CoroutineDispatchers.ioDispatcher) {
            // Trimming removes outer spaces before the split, e.g. "  Ann Lee " becomes "Ann Lee";
            // a null name stays null.
            val names = split(name.value?.trim()?.toString())

            val request = profileRequest {
                firstName = names.firstName
                patronymic = names.patronymic
                familyName = names.familyName
                // valueOf maps by constant name, so a Gender whose name has no matching GenderEnum
                // constant throws IllegalArgumentException.
                gender = this@PersonalInfoDialogVM.gender.value?.let { GenderEnum.valueOf(it.name) }
                birthDate = this@PersonalInfoDialogVM.extra.value
            }

            consumerInteractor.uploadAvatar(request)
        }

        // The result is computed on the IO dispatcher; this chain runs back in the caller's
        // context.
        result.onComplete {
            requestState.L()
        }.onSuccess {
            requestState.r0()
        }.onFailure {
            requestState.z(it)
        }.onComplete {
            requestState.t()
        }
    }
}
