/*
 * Creates a Retrofit implementation of one of two order APIs from the Retrofit the provider
 * returns: index 0 gives ApiV2Orders and every other index ApiV1Orders. A fresh implementation is
 * made on each get(), and the module is checked for null but not otherwise used.
 */
package app.di.factory;

import java.util.Objects;

import kotlinx.coroutines.e0_2;

import db.Provider;

import api.ApiV1Orders;
import api.ApiV2Orders;

import retrofit2.Retrofit;

public final class HistoryApiFactory implements dagger.internal.c_2 {
    public final e0_2 module;
    public final Provider provider;
    public final int index;

    public HistoryApiFactory(e0_2 module, Provider provider, int index) {
        this.index = index;
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        Object result;
        switch (this.index) {
            case 0:
                e0_2 historyModule = this.module;
                // The provider is read on every call and must yield a Retrofit, or the cast fails.
                Retrofit historyRetrofit = (Retrofit) this.provider.get();
                Objects.requireNonNull(historyModule);
                com.facebook.appevents.ml.e_2.i(historyRetrofit, "retrofit");
                result = historyRetrofit.create(ApiV2Orders.class);
                com.facebook.appevents.ml.e_2.g(result, "retrofit.create(HistoryApiV2::class.java)");
                break;
            // Any index but 0 lands here, so an unexpected value still yields ApiV1Orders instead
            // of an error.
            default:
                e0_2 ordersModule = this.module;
                Retrofit ordersRetrofit = (Retrofit) this.provider.get();
                Objects.requireNonNull(ordersModule);
                com.facebook.appevents.ml.e_2.i(ordersRetrofit, "retrofit");
                result = ordersRetrofit.create(ApiV1Orders.class);
                com.facebook.appevents.ml.e_2.g(result, "retrofit.create(OrdersApiV1::class.java)");
                break;
        }
        return result;
    }
}
