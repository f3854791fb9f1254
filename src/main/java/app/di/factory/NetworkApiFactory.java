/*
 * Supplies objects for the networking layer from a single provider whose value depends on the
 * index: a Retrofit for the API branches, or a Boolean for the logging interceptor. Index 0 gives
 * ApiV2, 1 an HttpLoggingInterceptor, 2 BookingApi, 3 ApiV2Shops and any other value ApiV2Orders2.
 * Each get() call builds a new object and caches nothing.
 */
package app.di.factory;

import java.util.Objects;

import kotlinx.coroutines.e0_2;

import db.Provider;

import api.ApiV2;
import api.ApiV2Orders2;
import api.ApiV2Shops;
import api.BookingApi;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public final class NetworkApiFactory implements dagger.internal.c_2 {
    public final e0_2 module;
    public final Provider provider;
    public final int index;

    public NetworkApiFactory(e0_2 module, Provider provider, int index) {
        this.index = index;
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        Object result;
        switch (this.index) {
            case 0:
                e0_2 authModule = this.module;
                Retrofit authRetrofit = (Retrofit) this.provider.get();
                Objects.requireNonNull(authModule);
                com.facebook.appevents.ml.e_2.i(authRetrofit, "retrofit");
                // retrofit.create returns a proxy whose methods issue the HTTP calls described by
                // the interface's annotations.
                result = authRetrofit.create(ApiV2.class);
                com.facebook.appevents.ml.e_2.g(result, "retrofit.create(AuthApiV2::class.java)");
                break;
            case 1:
                e0_2 loggingModule = this.module;
                // Here the provider holds a Boolean rather than a Retrofit; a null value throws
                // NullPointerException on unboxing.
                boolean logBody = ((Boolean) this.provider.get()).booleanValue();
                Objects.requireNonNull(loggingModule);
                HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
                // Logging is all or nothing: true logs headers and bodies of requests and
                // responses, false turns logging off, with no headers-only level in between.
                HttpLoggingInterceptor.Level level = logBody ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE;
                com.facebook.appevents.ml.e_2.i(level, "<set-?>");
                httpLoggingInterceptor.setLevel(level);
                result = httpLoggingInterceptor;
                break;
            case 2:
                e0_2 bookingModule = this.module;
                Retrofit bookingRetrofit = (Retrofit) this.provider.get();
                Objects.requireNonNull(bookingModule);
                com.facebook.appevents.ml.e_2.i(bookingRetrofit, "retrofit");
                result = bookingRetrofit.create(BookingApi.class);
                com.facebook.appevents.ml.e_2.g(result, "retrofit.create(BookingApiV2::class.java)");
                break;
            case 3:
                e0_2 newsFeedModule = this.module;
                Retrofit newsFeedRetrofit = (Retrofit) this.provider.get();
                Objects.requireNonNull(newsFeedModule);
                com.facebook.appevents.ml.e_2.i(newsFeedRetrofit, "retrofit");
                result = newsFeedRetrofit.create(ApiV2Shops.class);
                com.facebook.appevents.ml.e_2.g(result, "retrofit.create(NewsFeedApiV2::class.java)");
                break;
            // Every index outside 0 to 3 falls here, so an unexpected value yields ApiV2Orders2.
            default:
                e0_2 ordersModule = this.module;
                Retrofit ordersRetrofit = (Retrofit) this.provider.get();
                Objects.requireNonNull(ordersModule);
                com.facebook.appevents.ml.e_2.i(ordersRetrofit, "retrofit");
                result = ordersRetrofit.create(ApiV2Orders2.class);
                com.facebook.appevents.ml.e_2.g(result, "retrofit.create(OrdersApiV2::class.java)");
                break;
        }
        return result;
    }
}
