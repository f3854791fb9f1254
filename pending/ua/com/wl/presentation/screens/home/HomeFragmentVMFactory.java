package ua.com.wl.presentation.screens.home;

import android.app.Application;

import providers.DependencyProvider;

import app.repository.BannerRepository;
import repository.ProgramsRepository;
import app.repository.ProjectRepository;
import app.repository.PromoRepository;
import app.repository.ReviewRepository;
import repository.SettingsRepository;
import app.repository.SocialProjectRepository;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.data.store.proto.BusinessDataStore;

/**
 * Builds a new HomeFragmentVM on every get. Whether dependencies are shared between view models
 * depends on how each provider is scoped.
 */
public final class HomeFragmentVMFactory implements dagger.internal.c_2 {
    public final DependencyProvider<Application> applicationProvider;
    public final DependencyProvider<BannerRepository> bannersRepositoryProvider;
    public final DependencyProvider<BusinessDataStore> businessDataStoreProvider;
    public final DependencyProvider<Configurator> configuratorProvider;
    public final DependencyProvider<ProgramsRepository> programsRepositoryProvider;
    public final DependencyProvider<ProjectRepository> projectRepositoryProvider;
    public final DependencyProvider<PromoRepository> promoRepositoryProvider;
    public final DependencyProvider<ReviewRepository> reviewRepositoryProvider;
    public final DependencyProvider<SettingsRepository> settingsRepositoryProvider;
    public final DependencyProvider<SocialProjectRepository> socialProjectRepositoryProvider;

    /**
     * Parameters follow the HomeFragmentVM argument order, not the field order. Each provider has
     * a distinct type argument, so swapping two of them fails to compile.
     */
    public HomeFragmentVMFactory(DependencyProvider<Application> applicationProvider, DependencyProvider<Configurator> configuratorProvider, DependencyProvider<BannerRepository> bannersRepositoryProvider, DependencyProvider<PromoRepository> promoRepositoryProvider, DependencyProvider<ReviewRepository> reviewRepositoryProvider, DependencyProvider<SettingsRepository> settingsRepositoryProvider, DependencyProvider<ProgramsRepository> programsRepositoryProvider, DependencyProvider<ProjectRepository> projectRepositoryProvider, DependencyProvider<SocialProjectRepository> socialProjectRepositoryProvider, DependencyProvider<BusinessDataStore> businessDataStoreProvider) {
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
        // Every provider is asked again on each call, in the same order as the HomeFragmentVM
        // arguments.
        Application application = this.applicationProvider.get();
        Configurator configurator = this.configuratorProvider.get();
        BannerRepository bannerRepository = this.bannersRepositoryProvider.get();
        PromoRepository promoRepository = this.promoRepositoryProvider.get();
        ReviewRepository reviewRepository = this.reviewRepositoryProvider.get();
        SettingsRepository settingsRepository = this.settingsRepositoryProvider.get();
        ProgramsRepository programsRepository = this.programsRepositoryProvider.get();
        ProjectRepository projectRepository = this.projectRepositoryProvider.get();
        SocialProjectRepository socialProjectRepository = this.socialProjectRepositoryProvider.get();
        BusinessDataStore businessDataStore = this.businessDataStoreProvider.get();
        return new HomeFragmentVM(application, configurator, bannerRepository, promoRepository, reviewRepository, settingsRepository, programsRepository, projectRepository, socialProjectRepository, businessDataStore);
    }
}
