/*
 * Builds a new PersonalInfoDialogVM on every get() from three providers held for the factory's
 * lifetime: the Application, a ProfileRepository and a NetworkStatusTracker. Dependencies are
 * pulled at each get() call, not at construction.
 */
package ua.com.wl.presentation.screens.personal_info;

import android.app.Application;

import dagger.internal.Factory;

import db.Provider;
import app.repository.ProfileRepository;

import ua.com.wl.utils.NetworkStatusTracker;

public final class PersonalInfoDialogVMFactory implements dagger.internal.c_2 {

    public final Provider<Application> applicationProvider;
    public final Provider<ProfileRepository> repositoryProvider;
    public final Provider<NetworkStatusTracker> trackerProvider;

    public PersonalInfoDialogVMFactory(Provider<Application> applicationProvider, Provider<ProfileRepository> repositoryProvider, Provider<NetworkStatusTracker> trackerProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public Object get() {
        // The providers are asked in the constructor's argument order, and the results are passed
        // straight to the view model constructor in that same order.
        Application application = this.applicationProvider.get();
        ProfileRepository profileRepository = this.repositoryProvider.get();
        NetworkStatusTracker networkStatusTracker = this.trackerProvider.get();
        return new PersonalInfoDialogVM(application, profileRepository, networkStatusTracker);
    }
}
