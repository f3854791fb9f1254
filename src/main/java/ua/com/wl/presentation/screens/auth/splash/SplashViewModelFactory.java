/*
 * Builds one of three view models from five raw providers, with kind, fixed at construction,
 * choosing which: 0 gives SplashFragmentVM, 1 gives MainActivityVM and any other value
 * NoveltyOffersFragmentVM. The same five slots carry different dependency types in each case, so
 * every provider is cast to what the chosen branch expects, and a slot wired with the wrong type
 * only fails with a ClassCastException once get runs. Each call to get asks all five providers and
 * returns a newly constructed view model.
 */
package ua.com.wl.presentation.screens.auth.splash;

import android.app.Application;

import dagger.internal.c_2;

import app.repository.AuthRepository;
import app.repository.ReviewRepository;
import app.repository.OffersRepository;
import app.repository.ProfileRepository;
import app.repository.ProjectRepository;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.data.store.AuthDataStore;
import ua.com.wl.presentation.screens.main.MainActivityVM;
import ua.com.wl.presentation.screens.offers.novelty.NoveltyOffersFragmentVM;

public final class SplashViewModelFactory implements c_2 {
    public final int kind;
    public final db.Provider applicationProvider;
    /**
     * The slots are raw db.Provider types because what each one supplies depends on kind; the
     * casts in get define it.
     */
    public final db.Provider secondProvider;
    public final db.Provider thirdProvider;
    public final db.Provider fourthProvider;
    public final db.Provider fifthProvider;

    /**
     * kind comes last, after the five providers, and the providers must be passed in the slot
     * order of that kind.
     */
    public SplashViewModelFactory(db.Provider applicationProvider, db.Provider secondProvider, db.Provider thirdProvider, db.Provider fourthProvider, db.Provider fifthProvider, int kind) {
        this.kind = kind;
        this.applicationProvider = applicationProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
    }

    // kind selects which view model is built from the providers
    @Override
    public Object get() {
        switch (kind) {
            case 0:
                {
                    // Slot order for kind 0: Application, AuthDataStore, AuthRepository,
                    // ProjectRepository, ProfileRepository.
                    Application application = (Application) applicationProvider.get();
                    AuthDataStore store = (AuthDataStore) secondProvider.get();
                    AuthRepository authRepository = (AuthRepository) thirdProvider.get();
                    ProjectRepository projectRepository = (ProjectRepository) fourthProvider.get();
                    ProfileRepository profileRepository = (ProfileRepository) fifthProvider.get();
                    return new SplashFragmentVM(application, store, authRepository, projectRepository, profileRepository);
                }
            case 1:
                {
                    // Slot order for kind 1: Application, Configurator, ReviewRepository,
                    // ProjectRepository, ProfileRepository.
                    Application application = (Application) applicationProvider.get();
                    Configurator configurator = (Configurator) secondProvider.get();
                    // The local is named offersRepository, but the third slot must supply a
                    // ReviewRepository.
                    ReviewRepository offersRepository = (ReviewRepository) thirdProvider.get();
                    ProjectRepository projectRepository = (ProjectRepository) fourthProvider.get();
                    ProfileRepository profileRepository = (ProfileRepository) fifthProvider.get();
                    return new MainActivityVM(application, configurator, offersRepository, projectRepository, profileRepository);
                }
            default:
                {
                    // Any other kind uses: Application, OffersRepository, Configurator,
                    // ReviewRepository, ProjectRepository.
                    Application application = (Application) applicationProvider.get();
                    // Here the second slot is an OffersRepository and the Configurator moves to
                    // the third, so a provider set wired for kind 1 cannot serve this kind.
                    OffersRepository noveltyRepository = (OffersRepository) secondProvider.get();
                    Configurator configurator = (Configurator) thirdProvider.get();
                    ReviewRepository offersRepository = (ReviewRepository) fourthProvider.get();
                    ProjectRepository projectRepository = (ProjectRepository) fifthProvider.get();
                    return new NoveltyOffersFragmentVM(application, noveltyRepository, configurator, offersRepository, projectRepository);
                }
        }
    }
}
