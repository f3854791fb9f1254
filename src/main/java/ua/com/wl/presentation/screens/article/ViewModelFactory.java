/*
 * Builds one view model per create call, with factoryId deciding both which view model to build
 * and how source is read. Id 0 reads an ArticleDependenciesProvider, 1 a SignUpViewModelFactory
 * and 4 an OrderRateProviders. Ids 2, 3 and 5, and every other value, read an AuthProviders. Every
 * branch passes the incoming bundle first, then values taken from the source's providers at that
 * moment. A source of the wrong kind for the id fails with ClassCastException in create.
 */
package ua.com.wl.presentation.screens.article;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import analytics.AnalyticsTracker;
import com.google.android.play.core.internal.z_2;
import inject.InstanceProvider;
import providers.OrderRateProviders;
import app.repository.BannerRepository;
import app.repository.CatalogRepository;
import app.repository.WalletRepository;
import app.repository.ProjectRepository;
import app.repository.SocialProjectRepository;
import viewmodel.ViewModelCreator;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.data.workers.AuthProviders;
import ua.com.wl.presentation.screens.auth.sign_up.SignUpFragmentVM;
import ua.com.wl.presentation.screens.auth.sign_up.SignUpViewModelFactory;
import ua.com.wl.presentation.screens.bookings.booked.BookedFragmentVM;
import ua.com.wl.presentation.screens.establishments.filter.CitiesFilterFragmentVM;
import ua.com.wl.presentation.screens.order.rate.OrderRateFragmentVM;
import ua.com.wl.presentation.screens.pre_order.PreOrderFragmentVM;
import ua.com.wl.presentation.screens.social_project.social_project_detail.SocialProjectDetailFragmentVM;
import ua.com.wl.utils.NetworkStatusTracker;

/**
 * Creates one of several view models, chosen by {@code factoryId}, from the held dependency source.
 */
public final class ViewModelFactory implements ViewModelCreator {

    /**
     * Only 0 to 5 name a case; any other value, such as 6 or -1, takes the default branch and
     * yields SocialProjectDetailFragmentVM.
     */
    public final int factoryId;

    /**
     * Typed Object because its kind depends on factoryId; it must match what the selected case
     * casts it to.
     */
    public final Object source;

    public ViewModelFactory(final Object source, final int factoryId) {
        this.factoryId = factoryId;
        this.source = source;
    }

    @Override
    public ViewModel create(Bundle bundle) {
        switch (factoryId) {
            case 0:
                // The five fields are read by position: sessionProvider yields the Application,
                // contextProvider the BannerRepository, stateProvider the AnalyticsTracker,
                // handlerProvider the NetworkStatusTracker and listenerProvider the Configurator.
                final ArticleDependenciesProvider instance = (ArticleDependenciesProvider) this.source;
                return new ArticleFragmentVM(
                        bundle,
                        (Application) ((z_2) instance.sessionProvider).a(),
                        (BannerRepository) ((z_2) instance.contextProvider).a(),
                        (AnalyticsTracker) ((z_2) instance.stateProvider).a(),
                        (NetworkStatusTracker) ((z_2) instance.handlerProvider).a(),
                        (Configurator) ((z_2) instance.listenerProvider).a()
                );
            case 1:
                // The nine providers are read in one fixed order, and each get result goes
                // straight into the constructor.
                return new SignUpFragmentVM(
                        bundle,
                        ((SignUpViewModelFactory) source).application.get(),
                        ((SignUpViewModelFactory) source).configurator.get(),
                        ((SignUpViewModelFactory) source).authStore.get(),
                        ((SignUpViewModelFactory) source).authInteractor.get(),
                        ((SignUpViewModelFactory) source).profileInteractor.get(),
                        ((SignUpViewModelFactory) source).utilsProvider.get(),
                        ((SignUpViewModelFactory) source).paymentInteractor.get(),
                        ((SignUpViewModelFactory) source).cityInteractor.get(),
                        ((SignUpViewModelFactory) source).networkStatusTracker.get()
                );
            case 2:
                // Cases 2, 3, 5 and the default share one shape: authStoreProvider yields the
                // Application and tokenProvider the repository, whose type differs by case (a
                // CatalogRepository here).
                return new BookedFragmentVM(
                        bundle,
                        (Application) ((AuthProviders) source).authStoreProvider.get(),
                        (CatalogRepository) ((AuthProviders) source).tokenProvider.get()
                );
            case 3:
                return new CitiesFilterFragmentVM(
                        bundle,
                        (Application) ((AuthProviders) source).authStoreProvider.get(),
                        (ProjectRepository) ((AuthProviders) source).tokenProvider.get()
                );
            case 4:
                // Each field is cast to InstanceProvider before get, so all three must hold
                // InstanceProvider objects.
                return new OrderRateFragmentVM(
                        bundle,
                        (Application) ((InstanceProvider) ((OrderRateProviders) source).applicationProvider).get(),
                        (WalletRepository) ((InstanceProvider) ((OrderRateProviders) source).orderProvider).get(),
                        (NetworkStatusTracker) ((InstanceProvider) ((OrderRateProviders) source).trackerProvider).get()
                );
            case 5:
                // Same AuthProviders shape as case 2, with tokenProvider yielding a
                // WalletRepository.
                return new PreOrderFragmentVM(
                        bundle,
                        (Application) ((AuthProviders) source).authStoreProvider.get(),
                        (WalletRepository) ((AuthProviders) source).tokenProvider.get()
                );
            default:
                // Reached for 6 and every other unmatched id; here tokenProvider must yield a
                // SocialProjectRepository.
                return new SocialProjectDetailFragmentVM(
                        bundle,
                        (Application) ((AuthProviders) source).authStoreProvider.get(),
                        (SocialProjectRepository) ((AuthProviders) source).tokenProvider.get()
                );
        }
    }
}
