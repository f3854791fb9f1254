package app.di.factory;

import android.content.Context;

import androidx.room.RoomDatabase;

import com.google.android.gms.measurement.internal.y;
import com.google.android.play.core.appupdate.t_2;
import com.google.android.play.core.appupdate.u_2;

import db.Provider;

import java.util.Objects;

import kotlinx.coroutines.e0_2;

import ua.com.wl.dlp.data.db.UployalDatabase;
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore;

public final class DatabaseFactory implements dagger.internal.c_2 {
    /**
     * The module type depends on the index: e0_2 for 0, a_2 for 1, and y otherwise. A mismatch
     * throws ClassCastException on get().
     */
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
                u_2 appUpdateHolder;
                // Lazily creates the shared app update component
                synchronized (t_2.class) {
                    // The holder lives in a static field and is built once under the class lock.
                    // Later calls reuse it whatever context they pass.
                    if (t_2.r == null) {
                        // The application context is preferred so the static holder does not keep
                        // a shorter-lived context alive. The given context is used only when
                        // getApplicationContext returns null.
                        Context applicationContext = appUpdateContext.getApplicationContext();
                        com.google.android.play.core.appupdate.h_2 updateContext = new com.google.android.play.core.appupdate.h_2(applicationContext
                                != null ? applicationContext : appUpdateContext);
                        t_2.r = new u_2(updateContext);
                    }
                    appUpdateHolder = t_2.r;
                }
                result = appUpdateHolder.c.a();
                com.facebook.appevents.ml.e_2.g(result, "create(context)");
                break;
            case 1:
                com.afollestad.materialdialogs.utils.a_2 dataStoreModule = (com.afollestad.materialdialogs.utils.a_2) this.module;
                Context dataStoreContext = (Context) this.provider.get();
                Objects.requireNonNull(dataStoreModule);
                com.facebook.appevents.ml.e_2.i(dataStoreContext, "context");
                // Each get() returns a new PagingKeysDataStore.
                return new PagingKeysDataStore(dataStoreContext);
            default:
                y databaseModule = (y) this.module;
                Context databaseContext = (Context) this.provider.get();
                Objects.requireNonNull(databaseModule);
                com.facebook.appevents.ml.e_2.i(databaseContext, "context");
                // Each get() builds a new database instance; this class does not cache it.
                RoomDatabase.Builder builder = new RoomDatabase.Builder<>(databaseContext, UployalDatabase.class, null);
                builder.c();
                result = (UployalDatabase) builder.b();
                break;
        }
        return result;
    }
}
