package ua.com.wl.presentation.screens.auth.sign_in;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.e0_2;

import analytics.AnalyticsTracker;
import holder.NewsFeedProviders;
import inject.InstanceProvider;
import app.repository.AuthRepository;
import app.repository.BannerRepository;
import app.repository.OffersRepository;
import app.repository.ProfileRepository;
import app.repository.ProjectRepository;
import app.repository.PromoRepository;
import app.repository.ReviewRepository;
import viewmodel.ViewModelCreator;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.data.store.proto.BusinessDataStore;
import ua.com.wl.presentation.screens.news.NewsFeedFragmentVM;
import ua.com.wl.presentation.screens.promotion.PromotionFragmentVM;
import ua.com.wl.utils.InputValidator;
import ua.com.wl.utils.NetworkStatusTracker;

/**
 * Creates the sign-in, news feed or promotion view model, chosen by {@code factoryId}.
 */
public final class SignInViewModelFactory implements ViewModelCreator {

    /**
     * 0 builds sign-in, 1 the news feed, and any other value the promotion view model.
     */
    public final int factoryId;

    public final Object injector;

    public SignInViewModelFactory(final Object injector, final int factoryId) {
        this.factoryId = factoryId;
        this.injector = injector;
    }

    @Override
    public e0_2 create(final Bundle bundle) {
        // The injector type must match the id: SignInDependenciesProvider for 0 and the default,
        // NewsFeedProviders for 1. A mismatch throws ClassCastException here.
        switch (factoryId) {
            case 0:
                final SignInDependenciesProvider signInDependenciesProvider = (SignInDependenciesProvider) injector;
                // The arguments follow the provider field order; swapping two providers changes
                // which dependency each parameter receives.
                return new SignInFragmentVM(bundle,
                        (Application) ((InstanceProvider) signInDependenciesProvider.sessionProvider).get(),
                        (Configurator) ((InstanceProvider) signInDependenciesProvider.contextProvider).get(),
                        (ProjectRepository) ((InstanceProvider) signInDependenciesProvider.stateProvider).get(),
                        (AuthRepository) ((InstanceProvider) signInDependenciesProvider.storeProvider).get(),
                        (ProfileRepository) ((InstanceProvider) signInDependenciesProvider.taskProvider).get(),
                        (InputValidator) ((InstanceProvider) signInDependenciesProvider.workerProvider).get(),
                        (AnalyticsTracker) ((InstanceProvider) signInDependenciesProvider.receiverProvider).get(),
                        (NetworkStatusTracker) ((InstanceProvider) signInDependenciesProvider.listenerProvider).get()
                );
            case 1:
                final NewsFeedProviders newsFeedProviders = (NewsFeedProviders) injector;
                return new NewsFeedFragmentVM(bundle,
                        (Application) ((InstanceProvider) newsFeedProviders.applicationProvider).get(),
                        (Configurator) ((InstanceProvider) newsFeedProviders.configuratorProvider).get(),
                        (ProfileRepository) ((InstanceProvider) newsFeedProviders.profileProvider).get(),
                        (ProjectRepository) ((InstanceProvider) newsFeedProviders.projectProvider).get(),
                        (BannerRepository) ((InstanceProvider) newsFeedProviders.bannerProvider).get()
                );
            // All other ids, including negative ones, land here and never fail.
            default:
                final SignInDependenciesProvider provider = (SignInDependenciesProvider) injector;
                // The same slots hold different types than in case 0, for example stateProvider is
                // the Configurator here. The instance must be wired for promotion.
                return new PromotionFragmentVM(bundle,
                        (Application) ((InstanceProvider) provider.sessionProvider).get(),
                        (ReviewRepository) ((InstanceProvider) provider.contextProvider).get(),
                        (Configurator) ((InstanceProvider) provider.stateProvider).get(),
                        (ProjectRepository) ((InstanceProvider) provider.storeProvider).get(),
                        (OffersRepository) ((InstanceProvider) provider.taskProvider).get(),
                        (PromoRepository) ((InstanceProvider) provider.workerProvider).get(),
                        (BusinessDataStore) ((InstanceProvider) provider.receiverProvider).get(),
                        (AnalyticsTracker) ((InstanceProvider) provider.listenerProvider).get()
                );
        }
    }
}
