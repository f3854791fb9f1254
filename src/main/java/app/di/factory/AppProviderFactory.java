/*
 * Builds one of three objects per get() call, chosen by the variant fixed at construction: 0 makes
 * a Configurator, 1 a WarnScheduleDataStore, and any other value a TransactionsHistoryFragmentVM.
 * The dependency field means something different per variant: a module object for 0 and 1, a
 * Provider of NewsRepository otherwise. The constructor arguments must therefore match the
 * variant, or the casts in get() throw ClassCastException.
 */
package app.di.factory;

import android.app.Application;
import android.content.Context;

import com.afollestad.materialdialogs.utils.a_2;
import com.facebook.appevents.ml.e_2;

import dagger.internal.Factory;

import java.util.Objects;

import kotlinx.coroutines.e0_2;

import app.repository.NewsRepository;
import db.Provider;
import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.data.store.proto.WarnScheduleDataStore;
import ua.com.wl.presentation.screens.history.transactions.TransactionsHistoryFragmentVM;

public final class AppProviderFactory implements dagger.internal.c_2 {
    /**
     * Module object for variants 0 and 1, or a Provider whose get() yields a NewsRepository for
     * the default branch; it is held as Object and cast in get().
     */
    public final Object dependency;
    public final Provider contextProvider;
    public final int variant;

    @Override
    public Object get() {
        switch (this.variant) {
            case 0: {
                e0_2 module = (e0_2) this.dependency;
                Context context = (Context) this.contextProvider.get();
                // Throws NullPointerException when the factory was built without a module for this
                // variant.
                Objects.requireNonNull(module);
                e_2.i(context, "context");
                return new Configurator(context);
            }
            case 1: {
                a_2 module = (a_2) this.dependency;
                Context context = (Context) this.contextProvider.get();
                Objects.requireNonNull(module);
                e_2.i(context, "context");
                return new WarnScheduleDataStore(context);
            }
            default: {
                // In this branch the context provider must yield an Application, not just any
                // Context.
                Application application = (Application) this.contextProvider.get();
                NewsRepository newsRepository = (NewsRepository) ((Provider) this.dependency).get();
                return new TransactionsHistoryFragmentVM(application, newsRepository);
            }
        }
    }

    public AppProviderFactory(Object dependency, Provider provider, int variant) {
        this.variant = variant;
        this.dependency = dependency;
        this.contextProvider = provider;
    }

    /**
     * Shortcut for the view-model binding: variant 2 falls into the default branch of get().
     */
    public AppProviderFactory(Provider provider, Provider dependencyProvider) {
        this.variant = 2;
        this.contextProvider = provider;
        this.dependency = dependencyProvider;
    }
}
