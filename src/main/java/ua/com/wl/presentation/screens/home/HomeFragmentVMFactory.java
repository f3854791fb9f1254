/*
 * Builds a HomeFragmentVM from ten providers supplied at construction. Each call to get asks every
 * provider for an instance and passes them positionally into a new view model. Every get therefore
 * yields a fresh HomeFragmentVM. Whether its dependencies are shared between view models depends
 * on the providers.
 */
package ua.com.wl.presentation.screens.home;

import android.app.Application;

import db.Provider;

import app.repository.BannerRepository;
import app.repository.OffersRepository;
import app.repository.ProfileRepository;
import app.repository.ProjectRepository;
import app.repository.PromoRepository;
import app.repository.ReviewRepository;
import app.repository.SocialProjectRepository;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.data.store.proto.BusinessDataStore;

public final class HomeFragmentVMFactory implements dagger.internal.c_2 {
    public final Provider<Application> applicationProvider;
    public final Provider<BannerRepository> bannersRepositoryProvider;
    public final Provider<BusinessDataStore> businessDataStoreProvider;
    public final Provider<Configurator> configuratorProvider;
    /**
     * Holds the ProjectRepository provider. The next field holds the ProfileRepository provider,
     * and settingsRepositoryProvider holds the OffersRepository provider; wire them by type.
     */
    public final Provider<ProjectRepository> programsRepositoryProvider;
    public final Provider<ProfileRepository> projectRepositoryProvider;
    public final Provider<PromoRepository> promoRepositoryProvider;
    public final Provider<ReviewRepository> reviewRepositoryProvider;
    public final Provider<OffersRepository> settingsRepositoryProvider;
    public final Provider<SocialProjectRepository> socialProjectRepositoryProvider;

    /**
     * Parameters follow the argument order of HomeFragmentVM in get, not the field order above.
     */
    public HomeFragmentVMFactory(Provider<Application> applicationProvider, Provider<Configurator> configuratorProvider, Provider<BannerRepository> bannersRepositoryProvider, Provider<PromoRepository> promoRepositoryProvider, Provider<ReviewRepository> reviewRepositoryProvider, Provider<OffersRepository> settingsRepositoryProvider, Provider<ProjectRepository> programsRepositoryProvider, Provider<ProfileRepository> projectRepositoryProvider, Provider<SocialProjectRepository> socialProjectRepositoryProvider, Provider<BusinessDataStore> businessDataStoreProvider) {
        this.applicationProvider = applicationProvider;
        this.configuratorProvider = configuratorProvider;
        this.bannersRepositoryProvider = bannersRepositoryProvider;
        this.promoRepositoryProvider = promoRepositoryProvider;
        this.reviewRepositoryProvider = reviewRepositoryProvider;
        this.settingsRepositoryProvider = settingsRepositoryProvider;
        this.programsRepositoryProvider = programsRepositoryProvider;
        this.projectRepositoryProvider = projectRepositoryProvider;
        this.socialProjectRepositoryProvider = socialProjectRepositoryProvider;
        this.businessDataStoreProvider = businessDataStoreProvider;
    }

    @Override
    public Object get() {
        // Providers are read in the view model's argument order, one get each per call, so the
        // view model receives exactly the instances obtained here.
        Application application = this.applicationProvider.get();
        Configurator configurator = this.configuratorProvider.get();
        BannerRepository bannerRepository = this.bannersRepositoryProvider.get();
        PromoRepository promoRepository = this.promoRepositoryProvider.get();
        ReviewRepository reviewRepository = this.reviewRepositoryProvider.get();
        OffersRepository settingsRepository = this.settingsRepositoryProvider.get();
        ProjectRepository programsRepository = this.programsRepositoryProvider.get();
        ProfileRepository projectRepository = this.projectRepositoryProvider.get();
        SocialProjectRepository socialProjectRepository = this.socialProjectRepositoryProvider.get();
        BusinessDataStore businessDataStore = this.businessDataStoreProvider.get();
        // Nothing is cached in the factory, so a second get builds a second view model.
        return new HomeFragmentVM(application, configurator, bannerRepository, promoRepository, reviewRepository, settingsRepository, programsRepository, projectRepository, socialProjectRepository, businessDataStore);
    }
}
