/*
 * Loads one social project by the social_project_id argument and exposes it both raw and as
 * ProjectDetailsUi. actionState drives the loading: the viewState builder collects it while
 * observed and runs loadProject for each value, with Refresh marking a reload. showInBonuses holds
 * the display choice the fragment toggles, starting as true.
 */
package ua.com.wl.presentation.screens.social_project.social_project_detail

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.jobs.collectWith
import app.jobs.postOrSetValue
import app.repository.SocialProjectRepository
import app.state.ProjectActionState
import app.state.ViewState
import charity.CharityProject
import com.google.android.play.core.assetpacks.c1_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import socialproject.ProjectDetailsUi
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.utils.CoroutineDispatchers

class SocialProjectDetailFragmentVM(
    extras: Bundle,
    application: Application,
    private val socialProjectInteractor: SocialProjectRepository,
) : StatelessFragmentViewModel(application) {

    /**
     * A missing argument reads as 0.
     */
    private val projectId = extras.getInt("social_project_id")

    @JvmField val actionState = MutableStateFlow<ProjectActionState>(ProjectActionState.Load)

    val project = MutableLiveData<CharityProject?>()

    /**
     * Recomputed whenever project changes; a null project gives null details, which the fragment
     * skips.
     */
    @JvmField val details: LiveData<ProjectDetailsUi?> = project.map { it?.let(::ProjectDetailsUi) }

    @JvmField val showInBonuses = MutableLiveData(true)

    @JvmField val viewState: LiveData<ViewState<Unit>> = liveData(viewModelScope.coroutineContext) {
        // Any value but Refresh, such as the initial Load, runs a plain load.
        actionState.collectWith { loadProject(it is ProjectActionState.Refresh, this) }
    }

    private suspend fun loadProject(isRefresh: Boolean, scope: LiveDataScope<ViewState<Unit>>) {
        c1_2.c0(scope, isRefresh)
        withContext(CoroutineDispatchers.ioDispatcher) {
            socialProjectInteractor.loadSocialProjectStatus(projectId)
        }.onComplete {
            c1_2.N(scope)
        }.onSuccess {
            // Setting project also refreshes details through the map above.
            project.postOrSetValue(it)
            c1_2.t0(scope)
        }.onFailure {
            c1_2.A(scope, it)
        }.onComplete {
            c1_2.f0(actionState)
            c1_2.v(scope)
        }
    }
}
