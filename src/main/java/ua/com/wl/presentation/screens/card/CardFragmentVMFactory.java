/*
 * A provider-backed factory for CardFragmentVM. Each get call pulls one value from each of the
 * four providers and builds a new view model. The providers are resolved at get time, not when the
 * factory is constructed.
 */
package ua.com.wl.presentation.screens.card;

import android.app.Application;

import app.repository.AuthRepository;
import app.repository.ProfileRepository;

import ua.com.wl.data.properties.Configurator;

public final class CardFragmentVMFactory implements dagger.internal.c_2 {
    public final db.Provider<Application> applicationProvider;
    public final db.Provider<Configurator> configuratorProvider;
    /**
     * Despite its name, it yields a ProfileRepository; the field below yields an AuthRepository.
     */
    public final db.Provider<ProfileRepository> cardRepositoryProvider;
    public final db.Provider<AuthRepository> cardStorageProvider;

    public CardFragmentVMFactory(db.Provider<Application> applicationProvider, db.Provider<Configurator> configuratorProvider, db.Provider<ProfileRepository> cardRepositoryProvider, db.Provider<AuthRepository> cardStorageProvider) {
        this.applicationProvider = applicationProvider;
        this.configuratorProvider = configuratorProvider;
        this.cardRepositoryProvider = cardRepositoryProvider;
        this.cardStorageProvider = cardStorageProvider;
    }

    @Override
    public Object get() {
        // Constructor argument order is Application, Configurator, ProfileRepository and
        // AuthRepository; no caching, so each call returns a new instance.
        return new CardFragmentVM(this.applicationProvider.get(), this.configuratorProvider.get(), this.cardRepositoryProvider.get(), this.cardStorageProvider.get());
    }
}
