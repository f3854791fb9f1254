/*
 * Builds one of three view models for a ViewModelCreator, chosen by type. The untyped dependencies
 * object is cast to the provider holder that type expects: BookingDependencies for 0,
 * SearchOffersProviders for 1, and WorkerProviders otherwise. Each create call pulls fresh values
 * from those providers and passes the given Bundle to the new view model. A dependencies object
 * that does not match its type fails with ClassCastException at create time, not at construction.
 */
package ua.com.wl.presentation.screens.bookings.booking;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import analytics.AnalyticsTracker;
import db.Provider;
import app.booking.BookingDependencies;
import viewmodel.ViewModelCreator;
import app.repository.CatalogRepository;
import app.repository.OffersRepository;
import app.repository.ProjectRepository;
import app.repository.ReviewRepository;
import app.repository.WalletRepository;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.data.workers.WorkerProviders;
import ua.com.wl.presentation.screens.offers.search.SearchOffersFragmentVM;
import ua.com.wl.presentation.screens.offers.search.SearchOffersProviders;
import ua.com.wl.presentation.screens.order.OrderFragmentVM;
import ua.com.wl.utils.NetworkStatusTracker;

public final class BookingViewModelFactory implements ViewModelCreator {
    /**
     * Its runtime class must match type; nothing checks this until create casts it.
     */
    public final Object dependencies;

    // Selects which view model this factory creates.
    public final int type;

    public BookingViewModelFactory(Object dependencies, int type) {
        this.type = type;
        this.dependencies = dependencies;
    }

    @Override
    public ViewModel create(Bundle bundle) {
        // Type 0 builds BookingFragmentVM and type 1 SearchOffersFragmentVM; every other value
        // builds OrderFragmentVM.
        switch (type) {
            case 0:
                BookingDependencies providers = (BookingDependencies) this.dependencies;
                // The four slots map by position, first to fourth, to Application,
                // CatalogRepository, NetworkStatusTracker and Configurator; swapping providers
                // breaks the casts here.
                Application application = (Application) ((Provider) providers.first).get();
                CatalogRepository catalogRepository = (CatalogRepository) ((Provider) providers.second).get();
                NetworkStatusTracker networkStatusTracker = (NetworkStatusTracker) ((Provider) providers.third).get();
                Configurator configurator = (Configurator) ((Provider) providers.fourth).get();
                return new BookingFragmentVM(bundle, application, catalogRepository, networkStatusTracker, configurator);
            case 1:
                SearchOffersProviders searchOffersProviders = (SearchOffersProviders) this.dependencies;
                // The provider field names do not match what they yield: cacheProvider supplies
                // the ReviewRepository and settingsProvider the ProjectRepository.
                return new SearchOffersFragmentVM(bundle, (Application) searchOffersProviders.applicationProvider.get(), (OffersRepository) searchOffersProviders.repositoryProvider.get(), (ReviewRepository) searchOffersProviders.cacheProvider.get(), (ProjectRepository) searchOffersProviders.settingsProvider.get(), (AnalyticsTracker) searchOffersProviders.analyticsProvider.get());
            default:
                WorkerProviders workerProviders = (WorkerProviders) this.dependencies;
                // The argument order follows the casts (Application, WalletRepository), not the
                // provider field names.
                return new OrderFragmentVM(bundle, (Application) workerProviders.configuratorProvider.get(), (WalletRepository) workerProviders.syncStoreProvider.get());
        }
    }
}
