/*
 * Holds nine db.Provider references for sign-up dependencies, each stored once by the constructor.
 * No code here calls get on them, so this class resolves no dependency itself.
 */
package ua.com.wl.presentation.screens.auth.sign_up;

import android.app.Application;

import analytics.AnalyticsTracker;

import app.config.AppConfigName;

import app.repository.AuthRepository;
import app.repository.ProfileRepository;
import app.repository.ProjectRepository;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.utils.InputValidator;
import ua.com.wl.utils.NetworkStatusTracker;

public final class SignUpViewModelFactory {
    /**
     * Go by each field's type, not its name: authInteractor supplies AuthRepository, authStore
     * ProfileRepository, cityInteractor AppConfigName, paymentInteractor AnalyticsTracker,
     * profileInteractor ProjectRepository and utilsProvider InputValidator.
     */
    public final db.Provider<AuthRepository> authInteractor;
    public final db.Provider<ProfileRepository> authStore;
    public final db.Provider<Application> application;
    public final db.Provider<AppConfigName> cityInteractor;
    public final db.Provider<Configurator> configurator;
    public final db.Provider<AnalyticsTracker> paymentInteractor;
    public final db.Provider<ProjectRepository> profileInteractor;
    public final db.Provider<NetworkStatusTracker> networkStatusTracker;
    public final db.Provider<InputValidator> utilsProvider;

    /**
     * Parameter order differs from field order: provider through provider9 go to application,
     * configurator, authStore, authInteractor, profileInteractor, utilsProvider,
     * paymentInteractor, cityInteractor and networkStatusTracker.
     */
    public SignUpViewModelFactory(db.Provider<Application> provider, db.Provider<Configurator> provider2, db.Provider<ProfileRepository> provider3, db.Provider<AuthRepository> provider4, db.Provider<ProjectRepository> provider5, db.Provider<InputValidator> provider6, db.Provider<AnalyticsTracker> provider7, db.Provider<AppConfigName> provider8, db.Provider<NetworkStatusTracker> provider9) {
        this.application = provider;
        this.configurator = provider2;
        this.authStore = provider3;
        this.authInteractor = provider4;
        this.profileInteractor = provider5;
        this.utilsProvider = provider6;
        this.paymentInteractor = provider7;
        this.cityInteractor = provider8;
        this.networkStatusTracker = provider9;
    }
}
