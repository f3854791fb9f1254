/*
 * Supplies one of four app-wide objects per get() call, picked by variant: 0 returns the
 * Application itself, 1 a ContextClient, 2 an AuthDataStore, and any other value an
 * AppPreferences. Each branch casts the dependency to the module type that variant expects and
 * reads a context from contextProvider. The constructor arguments must agree with the variant, or
 * a cast in get() throws ClassCastException.
 */
package app.di.factory;

import android.app.Application;
import android.content.Context;

import com.afollestad.materialdialogs.utils.a_2;
import com.facebook.appevents.ml.d;
import com.facebook.appevents.ml.e_2;

import dagger.internal.Factory;

import java.util.Objects;

import kotlinx.coroutines.e0_2;

import app.storage.PreferencesModule;
import client.ContextClient;
import db.Provider;
import preferences.AppPreferences;
import ua.com.wl.dlp.data.store.AuthDataStore;

public final class CoreProviderFactory implements dagger.internal.c_2 {
    public final Object dependency;
    public final Provider contextProvider;
    public final int variant;

    @Override
    public Object get() {
        switch (this.variant) {
            case 0: {
                e0_2 module = (e0_2) this.dependency;
                Application application = (Application) this.contextProvider.get();
                // Throws NullPointerException when no module was supplied for this variant.
                Objects.requireNonNull(module);
                e_2.i(application, "application");
                // Returns the very Application object the provider gave, not a new one.
                return application;
            }
            case 1: {
                d module = (d) this.dependency;
                Context context = (Context) this.contextProvider.get();
                Objects.requireNonNull(module);
                e_2.i(context, "context");
                // Every get() makes a new client.
                return new ContextClient(context);
            }
            case 2: {
                a_2 module = (a_2) this.dependency;
                Context context = (Context) this.contextProvider.get();
                Objects.requireNonNull(module);
                e_2.i(context, "context");
                return new AuthDataStore(context);
            }
            default: {
                // Reached for variant 3 and any other unlisted value, so dependency must then be the
                // preferences module.
                PreferencesModule stateBindingAdapters = (PreferencesModule) this.dependency;
                Context context = (Context) this.contextProvider.get();
                Objects.requireNonNull(stateBindingAdapters);
                e_2.i(context, "context");
                return new AppPreferences(context);
            }
        }
    }

    /**
     * The variant decides how dependency is cast: 0 expects an e0_2, 1 a d, 2 an a_2, and anything
     * else a PreferencesModule.
     */
    public CoreProviderFactory(Object dependency, Provider provider, int variant) {
        this.variant = variant;
        this.dependency = dependency;
        this.contextProvider = provider;
    }
}
