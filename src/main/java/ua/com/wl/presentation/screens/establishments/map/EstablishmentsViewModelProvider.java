/*
 * Builds one of four view models on demand, chosen by a providerId fixed at construction. get()
 * reads the three injected Providers in order and casts each result to the type the chosen view
 * model needs. Ids 0 and 1, and any id other than 2, take Application, Configurator and
 * ProjectRepository for the map, shops and shop selector view models. Id 2 reads the second
 * provider as ProjectRepository and the third as PromoRepository. The same fields therefore hold
 * different types depending on the id, and a mismatch shows up as a ClassCastException in get().
 */
package ua.com.wl.presentation.screens.establishments.map;

import android.app.Application;

import app.repository.PromoRepository;
import app.repository.ProjectRepository;

import db.Provider;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.presentation.screens.establishments.shops.ShopsFragmentVM;
import ua.com.wl.presentation.screens.promotions.PromotionsFragmentVM;
import ua.com.wl.presentation.screens.shop_selector.ShopSelectorFragmentVM;

public final class EstablishmentsViewModelProvider implements dagger.internal.c_2 {

    /**
     * Chooses the branch in get(); any value outside 0 to 2, negatives included, falls through to
     * the shop selector branch.
     */
    public final int providerId;
    public final Provider applicationProvider;
    /**
     * Expected to yield a Configurator for every id except 2, which reads it as a
     * ProjectRepository.
     */
    public final Provider secondProvider;
    /**
     * Expected to yield a ProjectRepository for every id except 2, which reads it as a
     * PromoRepository.
     */
    public final Provider thirdProvider;

    public EstablishmentsViewModelProvider(
            Provider applicationProvider,
            Provider secondProvider,
            Provider thirdProvider,
            int providerId
    ) {
        this.providerId = providerId;
        this.applicationProvider = applicationProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public Object get() {
        // Every call queries the providers again, so whether instances are shared depends on what
        // those providers return.
        switch (this.providerId) {
            case 0: {
                Provider provider1 = applicationProvider;
                Application application = (Application) provider1.get();
                Provider provider2 = secondProvider;
                Configurator configurator = (Configurator) provider2.get();
                Provider provider3 = thirdProvider;
                ProjectRepository projectRepository = (ProjectRepository) provider3.get();
                return new MapFragmentVM(application, configurator, projectRepository);
            }

            case 1: {
                Provider provider4 = applicationProvider;
                Application application = (Application) provider4.get();
                Provider provider5 = secondProvider;
                Configurator configurator = (Configurator) provider5.get();
                Provider provider6 = thirdProvider;
                ProjectRepository projectRepository = (ProjectRepository) provider6.get();
                return new ShopsFragmentVM(application, configurator, projectRepository);
            }

            case 2: {
                Provider provider7 = applicationProvider;
                Application application = (Application) provider7.get();
                Provider provider8 = secondProvider;
                ProjectRepository projectRepository = (ProjectRepository) provider8.get();
                Provider provider9 = thirdProvider;
                PromoRepository promoRepository = (PromoRepository) provider9.get();
                return new PromotionsFragmentVM(application, projectRepository, promoRepository);
            }

            default: {
                Provider provider10 = applicationProvider;
                Application application = (Application) provider10.get();
                Provider provider11 = secondProvider;
                Configurator configurator = (Configurator) provider11.get();
                Provider provider12 = thirdProvider;
                ProjectRepository projectRepository = (ProjectRepository) provider12.get();
                return new ShopSelectorFragmentVM(application, configurator, projectRepository);
            }
        }
    }

}
