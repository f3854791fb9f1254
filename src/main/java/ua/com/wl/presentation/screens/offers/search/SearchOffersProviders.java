/*
 * Groups five injection providers for the search-offers screen: application, offers repository,
 * review repository, project repository and analytics tracker. It has no logic of its own.
 */
package ua.com.wl.presentation.screens.offers.search;

import android.app.Application;

import app.repository.OffersRepository;
import app.repository.ProjectRepository;
import app.repository.ReviewRepository;

import db.Provider;

import analytics.AnalyticsTracker;

public final class SearchOffersProviders {
    public final Provider<Application> applicationProvider;
    public final Provider<OffersRepository> repositoryProvider;
    public final Provider<ReviewRepository> cacheProvider;
    public final Provider<ProjectRepository> settingsProvider;
    public final Provider<AnalyticsTracker> analyticsProvider;

    /**
     * Parameters map in order to the fields, so cacheProvider holds the ReviewRepository and
     * settingsProvider the ProjectRepository.
     */
    public SearchOffersProviders(Provider<Application> provider, Provider<OffersRepository> provider2, Provider<ReviewRepository> provider3, Provider<ProjectRepository> provider4, Provider<AnalyticsTracker> provider5) {
        this.applicationProvider = provider;
        this.repositoryProvider = provider2;
        this.cacheProvider = provider3;
        this.settingsProvider = provider4;
        this.analyticsProvider = provider5;
    }
}
