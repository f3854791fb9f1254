/*
 * Holds nine injected providers: the application, the review, project, offers and profile
 * repositories, the business data store, the analytics tracker, the configurator and the
 * network-status tracker. It keeps the providers rather than what they supply, and the shown code
 * only stores them, obtaining nothing at construction time.
 */
package ua.com.wl.presentation.screens.offer;

import android.app.Application;

import analytics.AnalyticsTracker;

import db.Provider;

import app.repository.OffersRepository;
import app.repository.ProfileRepository;
import app.repository.ProjectRepository;
import app.repository.ReviewRepository;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.data.store.proto.BusinessDataStore;
import ua.com.wl.utils.NetworkStatusTracker;

public final class OfferViewModelFactory {
    public final Provider<Application> application;
    public final Provider<ProjectRepository> projectRepository;
    public final Provider<OffersRepository> offersRepository;
    public final Provider<Configurator> configurator;
    public final Provider<BusinessDataStore> businessDataStore;
    public final Provider<AnalyticsTracker> analyticsTracker;
    public final Provider<NetworkStatusTracker> networkStatusTracker;
    public final Provider<ReviewRepository> reviewRepository;
    public final Provider<ProfileRepository> profileRepository;

    /**
     * The parameter order differs from the field declaration order, but each provider has its own
     * type argument, so passing two of them in the wrong places fails at compile time, not at run
     * time.
     */
    public OfferViewModelFactory(Provider<Application> application, Provider<ReviewRepository> reviewRepository, Provider<ProjectRepository> projectRepository, Provider<OffersRepository> offersRepository, Provider<ProfileRepository> profileRepository, Provider<BusinessDataStore> businessDataStore, Provider<AnalyticsTracker> analyticsTracker, Provider<Configurator> configurator, Provider<NetworkStatusTracker> networkStatusTracker) {
        this.application = application;
        this.reviewRepository = reviewRepository;
        this.projectRepository = projectRepository;
        this.offersRepository = offersRepository;
        this.profileRepository = profileRepository;
        this.businessDataStore = businessDataStore;
        this.analyticsTracker = analyticsTracker;
        this.configurator = configurator;
        this.networkStatusTracker = networkStatusTracker;
    }
}
