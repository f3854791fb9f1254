/*
 * Builds Android-side services from a Context supplied by the provider: an app update manager, a
 * paging-keys data store or a Room database, picked by the constructor's index. The module is held
 * as a plain Object and cast to a different type in each branch, so the index and the module
 * passed in must agree or the cast throws ClassCastException.
 */
package app.di.factory;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.google.android.gms.measurement.internal.y;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import db.Provider;

import java.util.Objects;

import kotlinx.coroutines.e0_2;

import ua.com.wl.dlp.data.db.UployalDatabase;
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore;

public final class DatabaseFactory implements dagger.internal.c_2 {
    public final Object module;
    public final Provider provider;
    public final int index;

    public DatabaseFactory(Object module, Provider provider, int index) {
        this.index = index;
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        Object result;
        switch (this.index) {
            case 0:
                e0_2 appUpdateModule = (e0_2) this.module;
                Context appUpdateContext = (Context) this.provider.get();
                Objects.requireNonNull(appUpdateModule);
                com.facebook.appevents.ml.e_2.i(appUpdateContext, "context");
                // A new manager is created on each get() call.
                result = AppUpdateManagerFactory.create(appUpdateContext);
                com.facebook.appevents.ml.e_2.g(result, "create(context)");
                break;
            case 1:
                com.afollestad.materialdialogs.utils.a_2 dataStoreModule = (com.afollestad.materialdialogs.utils.a_2) this.module;
                Context dataStoreContext = (Context) this.provider.get();
                Objects.requireNonNull(dataStoreModule);
                com.facebook.appevents.ml.e_2.i(dataStoreContext, "context");
                // Returns at once instead of assigning result, with the same effect as the breaks
                // elsewhere.
                return new PagingKeysDataStore(dataStoreContext);
            default:
                y databaseModule = (y) this.module;
                Context databaseContext = (Context) this.provider.get();
                Objects.requireNonNull(databaseModule);
                com.facebook.appevents.ml.e_2.i(databaseContext, "context");
                // An in-memory builder keeps data only for the life of the process; nothing is
                // written to a database file.
                RoomDatabase.Builder<UployalDatabase> builder = Room.inMemoryDatabaseBuilder(databaseContext, UployalDatabase.class);
                // When a migration path is missing, Room drops and recreates the tables instead of
                // throwing.
                builder.fallbackToDestructiveMigration();
                result = builder.build();
                break;
        }
        return result;
    }
}
