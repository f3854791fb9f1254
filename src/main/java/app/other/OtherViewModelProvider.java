/*
 * Creates a new OtherFragmentVM on every get, calling each of the seven providers once in
 * constructor order. The field names don't match the types: shops supplies the ProjectRepository
 * and consumer the ProfileRepository.
 */
package app.other;

import android.app.Application;

import app.repository.AuthRepository;
import app.repository.ProfileRepository;
import app.repository.ProjectRepository;
import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.data.store.proto.BusinessDataStore;
import ua.com.wl.presentation.screens.other.OtherFragmentVM;
import ua.com.wl.utils.NetworkStatusTracker;

/** Provides OtherFragmentVM from its seven dependencies. */
public final class OtherViewModelProvider implements dagger.internal.c_2 {
    /**
     * A provider that returns the wrong type fails with ClassCastException only when get runs, not
     * at wiring.
     */
    public final db.Provider application, auth, shops, consumer, businessDataStore, configurator, networkStatusTracker;
    public final int index;

    public OtherViewModelProvider(db.Provider application, db.Provider auth, db.Provider shops, db.Provider consumer,
            db.Provider businessDataStore, db.Provider configurator, db.Provider networkStatusTracker, int index) {
        this.application = application;
        this.auth = auth;
        this.shops = shops;
        this.consumer = consumer;
        this.businessDataStore = businessDataStore;
        this.configurator = configurator;
        this.networkStatusTracker = networkStatusTracker;
        this.index = index;
    }

    @Override
    public Object get() {
        // Each call pulls all seven dependencies again; whether they return the same instances is
        // up to each provider.
        return new OtherFragmentVM((Application) application.get(), (AuthRepository) auth.get(), (ProjectRepository) shops.get(),
                (ProfileRepository) consumer.get(), (BusinessDataStore) businessDataStore.get(), (Configurator) configurator.get(),
                (NetworkStatusTracker) networkStatusTracker.get());
    }
}
