/*
 * Builds one view model per create call, with factoryId deciding which view model to build and how
 * injector is read. Id 0 reads a SignInDependenciesProvider for SignInFragmentVM, and id 1 reads a
 * NewsFeedProviders for NewsFeedFragmentVM. Every other id reads a SignInDependenciesProvider for
 * PromotionFragmentVM. Each provider is cast to db.Provider and queried at that moment, and the
 * bundle always comes first.
 */
package ua.com.wl.presentation.screens.auth.sign_in;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import analytics.AnalyticsTracker;
import holder.NewsFeedProviders;
import db.Provider;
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
     * Only 0 and 1 have their own case; 2, -1 or any other value builds PromotionFragmentVM.
     */
    public final int factoryId;

    /**
     * Typed Object; its class must match what the chosen case casts it to, otherwise create throws
     * ClassCastException.
     */
    public final Object injector;

    public SignInViewModelFactory(final Object injector, final int factoryId) {
        this.factoryId = factoryId;
        this.injector = injector;
    }

    @Override
    public ViewModel create(final Bundle bundle) {
        switch (factoryId) {
            case 0:
                final SignInDependenciesProvider signInDependenciesProvider = (SignInDependenciesProvider) injector;
                // The eight fields are read by position. The session, context, state, store, task,
                // worker, receiver and listener providers yield the Application, Configurator,
                // ProjectRepository, AuthRepository, ProfileRepository, InputValidator,
                // AnalyticsTracker and NetworkStatusTracker.
                return new SignInFragmentVM(bundle,
                        (Application) ((Provider) signInDependenciesProvider.sessionProvider).get(),
                        (Configurator) ((Provider) signInDependenciesProvider.contextProvider).get(),
                        (ProjectRepository) ((Provider) signInDependenciesProvider.stateProvider).get(),
                        (AuthRepository) ((Provider) signInDependenciesProvider.storeProvider).get(),
                        (ProfileRepository) ((Provider) signInDependenciesProvider.taskProvider).get(),
                        (InputValidator) ((Provider) signInDependenciesProvider.workerProvider).get(),
                        (AnalyticsTracker) ((Provider) signInDependenciesProvider.receiverProvider).get(),
                        (NetworkStatusTracker) ((Provider) signInDependenciesProvider.listenerProvider).get()
                );
            case 1:
                final NewsFeedProviders newsFeedProviders = (NewsFeedProviders) injector;
                // Five providers from NewsFeedProviders, each cast to db.Provider before get and
                // passed in field order.
                return new NewsFeedFragmentVM(bundle,
                        (Application) ((Provider) newsFeedProviders.applicationProvider).get(),
                        (Configurator) ((Provider) newsFeedProviders.configuratorProvider).get(),
                        (ProfileRepository) ((Provider) newsFeedProviders.profileProvider).get(),
                        (ProjectRepository) ((Provider) newsFeedProviders.projectProvider).get(),
                        (BannerRepository) ((Provider) newsFeedProviders.bannerProvider).get()
                );
            default:
                final SignInDependenciesProvider provider = (SignInDependenciesProvider) injector;
                // The same eight fields hold different types here; for example, contextProvider
                // must yield a ReviewRepository and stateProvider a Configurator. A
                // SignInDependenciesProvider built for case 0 therefore fails the casts in this
                // case.
                return new PromotionFragmentVM(bundle,
                        (Application) ((Provider) provider.sessionProvider).get(),
                        (ReviewRepository) ((Provider) provider.contextProvider).get(),
                        (Configurator) ((Provider) provider.stateProvider).get(),
                        (ProjectRepository) ((Provider) provider.storeProvider).get(),
                        (OffersRepository) ((Provider) provider.taskProvider).get(),
                        (PromoRepository) ((Provider) provider.workerProvider).get(),
                        (BusinessDataStore) ((Provider) provider.receiverProvider).get(),
                        (AnalyticsTracker) ((Provider) provider.listenerProvider).get()
                );
        }
    }
}
