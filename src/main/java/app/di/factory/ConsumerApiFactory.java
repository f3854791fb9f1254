/*
 * Turns the Retrofit taken from the provider into one of three API implementations, chosen by the
 * index fixed at construction: 0 gives ApiV1, 1 gives ApiV1Offers and any other value ApiV2Shops2.
 * Each get() call reads the provider again and creates a fresh implementation, so a caller wanting
 * one shared instance must keep it itself.
 */
package app.di.factory;

import java.util.Objects;

import kotlinx.coroutines.e0_2;

import db.Provider;

import api.ApiV1;
import api.ApiV1Offers;
import api.ApiV2Shops2;

import retrofit2.Retrofit;

public final class ConsumerApiFactory implements dagger.internal.c_2 {
    public final e0_2 module;
    public final Provider provider;
    public final int index;

    public ConsumerApiFactory(e0_2 module, Provider provider, int index) {
        this.index = index;
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        Object result;
        switch (this.index) {
            case 0:
                e0_2 consumerModule = this.module;
                Retrofit consumerRetrofit = (Retrofit) this.provider.get();
                // The module is only required to be non-null; a null module makes get() throw
                // NullPointerException before create is reached.
                Objects.requireNonNull(consumerModule);
                com.facebook.appevents.ml.e_2.i(consumerRetrofit, "retrofit");
                result = consumerRetrofit.create(ApiV1.class);
                com.facebook.appevents.ml.e_2.g(result, "retrofit.create(ConsumerApiV1::class.java)");
                break;
            case 1:
                e0_2 offersModule = this.module;
                Retrofit offersRetrofit = (Retrofit) this.provider.get();
                Objects.requireNonNull(offersModule);
                com.facebook.appevents.ml.e_2.i(offersRetrofit, "retrofit");
                result = offersRetrofit.create(ApiV1Offers.class);
                com.facebook.appevents.ml.e_2.g(result, "retrofit.create(OffersApiV1::class.java)");
                break;
            // Catches every index other than 0 and 1.
            default:
                e0_2 shopsModule = this.module;
                Retrofit shopsRetrofit = (Retrofit) this.provider.get();
                Objects.requireNonNull(shopsModule);
                com.facebook.appevents.ml.e_2.i(shopsRetrofit, "retrofit");
                result = shopsRetrofit.create(ApiV2Shops2.class);
                com.facebook.appevents.ml.e_2.g(result, "retrofit.create(ShopsApiV2::class.java)");
                break;
        }
        return result;
    }
}
