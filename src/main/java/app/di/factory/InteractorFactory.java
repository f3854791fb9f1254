/*
 * Builds either the app's OkHttpClient or a BookingInteractorImpl, depending on the index fixed at
 * construction. Both branches read the same four providers, but the values differ: for the client
 * they hold an auth interceptor, a logging interceptor, a Boolean switch and an extra interceptor;
 * for the interactor an ErrorsMapper, a BookingApi, the database and the paging-keys store. Every
 * value is cast on retrieval, so the providers must be paired with the index.
 */
package app.di.factory;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.e0_2;

import db.Provider;

import app.network.AuthInterceptor;

import api.BookingApi;

import mapper.ErrorsMapper;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import ua.com.wl.dlp.data.db.UployalDatabase;
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore;
import ua.com.wl.dlp.domain.interactors.impl.BookingInteractorImpl;

public final class InteractorFactory implements dagger.internal.c_2 {
    public final Object module;
    public final Provider authInterceptorProvider;
    public final Provider loggingInterceptorProvider;
    public final Provider databaseProvider;
    public final Provider dataStoreProvider;
    public final int index;

    public InteractorFactory(Object module, Provider authInterceptorProvider, Provider loggingInterceptorProvider, Provider databaseProvider, Provider dataStoreProvider, int index) {
        this.index = index;
        this.module = module;
        this.authInterceptorProvider = authInterceptorProvider;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
        this.databaseProvider = databaseProvider;
        this.dataStoreProvider = dataStoreProvider;
    }

    @Override
    public Object get() {
        Object result;
        switch (this.index) {
            case 0:
                e0_2 clientModule = (e0_2) this.module;
                AuthInterceptor authInterceptor = (AuthInterceptor) this.authInterceptorProvider.get();
                HttpLoggingInterceptor httpLoggingInterceptor = (HttpLoggingInterceptor) this.loggingInterceptorProvider.get();
                // For index 0 this provider must yield a Boolean; a null value throws
                // NullPointerException when unboxed.
                boolean useExtraInterceptor = ((Boolean) this.databaseProvider.get()).booleanValue();
                // Fetched and checked whatever the flag, so the provider must supply an
                // interceptor even when it will not be added.
                Interceptor interceptor = (Interceptor) this.dataStoreProvider.get();
                Objects.requireNonNull(clientModule);
                com.facebook.appevents.ml.e_2.i(authInterceptor, "authInterceptor");
                com.facebook.appevents.ml.e_2.i(httpLoggingInterceptor, "loggingInterceptor");
                com.facebook.appevents.ml.e_2.i(interceptor, "interceptor");
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                // Connect and read each give up after ten seconds; the write timeout keeps the
                // builder's default.
                builder.connectTimeout(10L, TimeUnit.SECONDS);
                builder.readTimeout(10L, TimeUnit.SECONDS);
                // Redirect responses go back to the caller rather than being followed, for plain
                // and HTTP-to-HTTPS hops alike.
                builder.followRedirects(false);
                builder.followSslRedirects(false);
                // Interceptors run in the order added: auth, then logging, then the optional one,
                // so logging sees the request after auth has changed it.
                builder.addInterceptor(authInterceptor);
                builder.addInterceptor(httpLoggingInterceptor);
                if (useExtraInterceptor) {
                    builder.addInterceptor(interceptor);
                }
                result = builder.build();
                break;
            // Every index other than 0 builds the booking interactor.
            default:
                e0_2 bookingModule = (e0_2) this.module;
                ErrorsMapper errorsMapper = (ErrorsMapper) this.authInterceptorProvider.get();
                BookingApi bookingApi = (BookingApi) this.loggingInterceptorProvider.get();
                UployalDatabase uployalDatabase = (UployalDatabase) this.databaseProvider.get();
                PagingKeysDataStore pagingKeysDataStore = (PagingKeysDataStore) this.dataStoreProvider.get();
                Objects.requireNonNull(bookingModule);
                com.facebook.appevents.ml.e_2.i(errorsMapper, "errorsMapper");
                com.facebook.appevents.ml.e_2.i(bookingApi, "apiV2");
                com.facebook.appevents.ml.e_2.i(uployalDatabase, "database");
                com.facebook.appevents.ml.e_2.i(pagingKeysDataStore, "pagingKeysDataStore");
                result = new BookingInteractorImpl(errorsMapper, bookingApi, uployalDatabase, pagingKeysDataStore);
                break;
        }
        return result;
    }
}
