/*
 * Builds one of four objects per get() call, chosen by the variant set at construction: 0 a
 * NetworkStatusTracker, 1 a BusinessDataStore, 2 the UployalDatabase, and any other value a
 * BookingsFragmentVM. Variants 0 to 2 cast the dependency to a module and read a Context from
 * contextProvider. The default branch instead treats the dependency as a Provider of
 * CatalogRepository and needs an Application. The database branch differs from the others by
 * returning an instance stored in a static field of UployalDatabase rather than a new object.
 */
package app.di.factory;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.afollestad.materialdialogs.utils.a_2;
import com.facebook.appevents.ml.e_2;
import com.google.android.gms.measurement.internal.y;

import dagger.internal.Factory;

import java.util.Objects;

import kotlinx.coroutines.e0_2;

import app.repository.CatalogRepository;
import db.Provider;
import ua.com.wl.dlp.data.db.UployalDatabase;
import ua.com.wl.dlp.data.store.proto.BusinessDataStore;
import ua.com.wl.presentation.screens.bookings.BookingsFragmentVM;
import ua.com.wl.utils.NetworkStatusTracker;

public final class BusinessProviderFactory implements dagger.internal.c_2 {
    public final Object dependency;
    public final Provider contextProvider;
    public final int variant;

    @Override
    public Object get() {
        // Declared outside the switch so the database branch can still read it after leaving the
        // synchronized block.
        UployalDatabase uployalDatabase;
        switch (this.variant) {
            case 0: {
                e0_2 module = (e0_2) this.dependency;
                Context context = (Context) this.contextProvider.get();
                Objects.requireNonNull(module);
                e_2.i(context, "context");
                return new NetworkStatusTracker(context);
            }
            case 1: {
                a_2 module = (a_2) this.dependency;
                Context context = (Context) this.contextProvider.get();
                Objects.requireNonNull(module);
                e_2.i(context, "context");
                return new BusinessDataStore(context);
            }
            case 2: {
                y module = (y) this.dependency;
                Context context = (Context) this.contextProvider.get();
                Objects.requireNonNull(module);
                e_2.i(context, "context");
                // Builds the shared database only once; later calls reuse the stored instance.
                synchronized (UployalDatabase.LOCK) {
                    uployalDatabase = UployalDatabase.instance;
                    if (uployalDatabase == null) {
                        // The file name is fixed, so every build opens the same database file.
                        RoomDatabase.Builder builder = Room.databaseBuilder(context, UployalDatabase.class, "ExampleApp.db");
                        // The five migrations are registered before build(); Room applies
                        // whichever of them bridge the stored schema version to the current one.
                        builder.addMigrations(UployalDatabase.FIRST_MIGRATION, UployalDatabase.SECOND_MIGRATION, UployalDatabase.THIRD_MIGRATION, UployalDatabase.FOURTH_MIGRATION, UployalDatabase.FIFTH_MIGRATION);
                        // When no registered migration path fits, Room drops and recreates the
                        // tables instead of failing, so stored data is lost in that case.
                        builder.fallbackToDestructiveMigration();
                        uployalDatabase = (UployalDatabase) builder.build();
                        UployalDatabase.instance = uployalDatabase;
                    }
                }
                return uployalDatabase;
            }
            default: {
                Application application = (Application) this.contextProvider.get();
                CatalogRepository catalogRepository = (CatalogRepository) ((Provider) this.dependency).get();
                return new BookingsFragmentVM(application, catalogRepository);
            }
        }
    }

    public BusinessProviderFactory(Object dependency, Provider provider, int variant) {
        this.variant = variant;
        this.dependency = dependency;
        this.contextProvider = provider;
    }

    /**
     * Variant 3 routes get() to the default branch, which builds the bookings view model.
     */
    public BusinessProviderFactory(Provider provider, Provider dependencyProvider) {
        this.variant = 3;
        this.contextProvider = provider;
        this.dependency = dependencyProvider;
    }
}
