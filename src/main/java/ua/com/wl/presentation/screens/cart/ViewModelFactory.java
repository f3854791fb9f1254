/*
 * Builds one of two screen view models from four injected providers, choosing by the kind given at
 * construction: 0 yields the cart view model and any other value yields the profile view model.
 * Each get call reads all four providers and returns a new instance. The types behind the second
 * to fourth providers differ by branch, so callers must pass them in the order the chosen branch
 * casts them.
 */
package ua.com.wl.presentation.screens.cart;

import android.app.Application;

import dagger.internal.c_2;

import db.Provider;

import app.repository.ProfileRepository;
import app.repository.ProjectRepository;
import app.repository.ReviewRepository;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.presentation.screens.profile.ProfileFragmentVM;
import ua.com.wl.utils.NetworkStatusTracker;

public final class ViewModelFactory implements c_2 {
    public final int kind;
    /**
     * Supplies the Application in both branches.
     */
    public final Provider applicationProvider;
    /**
     * A Configurator for the cart branch and a ProjectRepository for the profile branch.
     */
    public final Provider secondProvider;
    /**
     * A ReviewRepository for the cart branch and a ProfileRepository for the profile branch.
     */
    public final Provider thirdProvider;
    /**
     * A ProjectRepository for the cart branch and a NetworkStatusTracker for the profile branch.
     */
    public final Provider fourthProvider;

    public ViewModelFactory(Provider applicationProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, int kind) {
        this.kind = kind;
        this.applicationProvider = applicationProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                Application application = (Application) this.applicationProvider.get();
                Configurator configurator = (Configurator) this.secondProvider.get();
                ReviewRepository reviewRepository = (ReviewRepository) this.thirdProvider.get();
                ProjectRepository projectRepository = (ProjectRepository) this.fourthProvider.get();
                return new CartFragmentVM(application, configurator, reviewRepository, projectRepository);
            default:
                Application profileApplication = (Application) this.applicationProvider.get();
                ProjectRepository profileProjectRepository = (ProjectRepository) this.secondProvider.get();
                ProfileRepository profileRepository = (ProfileRepository) this.thirdProvider.get();
                NetworkStatusTracker networkStatusTracker = (NetworkStatusTracker) this.fourthProvider.get();
                return new ProfileFragmentVM(profileApplication, profileProjectRepository, profileRepository, networkStatusTracker);
        }
    }
}
