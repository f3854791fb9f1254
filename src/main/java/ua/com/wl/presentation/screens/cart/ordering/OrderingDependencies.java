/*
 * Groups the seven providers that ScreenViewModelFactory reads when its screen index is 0. It
 * calls get on each one and passes the results to OrderingFragmentVM in field order, after the
 * bundle. The fields are public and final, so each is set once here and read directly by the
 * factory.
 */
package ua.com.wl.presentation.screens.cart.ordering;

import android.app.Application;

import analytics.AnalyticsTracker;

import db.Provider;

import app.repository.ProjectRepository;
import app.repository.ReviewRepository;
import app.repository.WalletRepository;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.data.store.proto.BusinessDataStore;

public final class OrderingDependencies {
    public final Provider<Application> applicationProvider;
    public final Provider<Configurator> configuratorProvider;
    /**
     * Supplies a ReviewRepository, not a session object; the factory passes it to
     * OrderingFragmentVM right after the configurator.
     */
    public final Provider<ReviewRepository> sessionProvider;
    public final Provider<ProjectRepository> repositoryProvider;
    /**
     * Supplies the WalletRepository for OrderingFragmentVM.
     */
    public final Provider<WalletRepository> eventsProvider;
    public final Provider<BusinessDataStore> storeProvider;
    /**
     * Supplies the AnalyticsTracker, which is the last OrderingFragmentVM constructor argument.
     */
    public final Provider<AnalyticsTracker> resourcesProvider;
    
    /**
     * Only stores the providers. Their get methods run inside ScreenViewModelFactory.create, so
     * every view model creation calls them again.
     */
    public OrderingDependencies(Provider<Application> applicationProvider, Provider<Configurator> configuratorProvider, Provider<ReviewRepository> sessionProvider, Provider<ProjectRepository> repositoryProvider, Provider<WalletRepository> eventsProvider, Provider<BusinessDataStore> storeProvider, Provider<AnalyticsTracker> resourcesProvider) {
        super();
        this.applicationProvider = applicationProvider;
        this.configuratorProvider = configuratorProvider;
        this.sessionProvider = sessionProvider;
        this.repositoryProvider = repositoryProvider;
        this.eventsProvider = eventsProvider;
        this.storeProvider = storeProvider;
        this.resourcesProvider = resourcesProvider;
    }
}
