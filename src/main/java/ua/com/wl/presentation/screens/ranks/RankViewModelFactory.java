/*
 * Builds one of two view models on each get() call, choosing by the switchId fixed at
 * construction. A value of 0 yields a RanksFragmentVM; any other value yields a
 * SocialProjectsListFragmentVM. Both take the Application from applicationProvider.
 * dependencyProvider must supply a ProfileRepository for id 0 and a SocialProjectRepository
 * otherwise, or the cast throws.
 */
package ua.com.wl.presentation.screens.ranks;

import android.app.Application;

import dagger.internal.c_2;

import db.Provider;

import app.repository.ProfileRepository;
import app.repository.SocialProjectRepository;

import ua.com.wl.presentation.screens.social_project.social_project_list.SocialProjectsListFragmentVM;

public final class RankViewModelFactory implements c_2 {
    public final Provider applicationProvider;
    public final Provider dependencyProvider;
    /**
     * Chooses the branch in get(); for example, 1 and -3 both land in default.
     */
    public final int switchId;

    public RankViewModelFactory(Provider applicationProvider, Provider dependencyProvider, int switchId) {
        this.switchId = switchId;
        this.applicationProvider = applicationProvider;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public Object get() {
        // Each call runs a constructor, so get() returns a new instance every time.
        switch (this.switchId) {
            case 0:
                Application application = (Application) this.applicationProvider.get();
                ProfileRepository profileRepository = (ProfileRepository) this.dependencyProvider.get();
                return new RanksFragmentVM(application, profileRepository);
            default:
                Application application2 = (Application) this.applicationProvider.get();
                SocialProjectRepository socialProjectRepository = (SocialProjectRepository) this.dependencyProvider.get();
                return new SocialProjectsListFragmentVM(application2, socialProjectRepository);
        }
    }
}
