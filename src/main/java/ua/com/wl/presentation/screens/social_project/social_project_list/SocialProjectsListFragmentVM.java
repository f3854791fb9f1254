/*
 * ViewModel for the social project list that keeps the repository it was given and a mutable state
 * flow for the paged list. The flow starts in the Loading state. This class itself never emits
 * into the flow and never calls the repository.
 */
package ua.com.wl.presentation.screens.social_project.social_project_list;

import android.app.Application;

import app.repository.SocialProjectRepository;

import com.facebook.appevents.ml.e_2;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.state.PagingUiState;

import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel;

public final class SocialProjectsListFragmentVM extends StatelessFragmentViewModel {
    public final SocialProjectRepository socialProjectInteractor;
    public final MutableStateFlow<PagingUiState> socialProjectsState;

    public SocialProjectsListFragmentVM(Application application, SocialProjectRepository socialProjectRepository) {
        super(application);
        e_2.i(application, "application");
        e_2.i(socialProjectRepository, "socialProjectInteractor");
        this.socialProjectInteractor = socialProjectRepository;
        // Seeding the flow with Loading means any collector gets a loading state at once, before
        // any page data exists.
        this.socialProjectsState = StateFlowKt.MutableStateFlow(PagingUiState.Loading.Companion);
    }
}
