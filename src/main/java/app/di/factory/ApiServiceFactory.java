/*
 * Supplies one of five objects chosen by an index fixed at construction: an ErrorsMapper built
 * from a Gson, or a Retrofit implementation of one of four API interfaces. Each get() call reads
 * the single provider again and builds a new object, caching nothing. Because the index never
 * changes, one instance always yields the same kind of object.
 */
package app.di.factory;

import com.google.gson.Gson;

import java.util.Objects;

import kotlinx.coroutines.e0_2;

import db.Provider;

import api.ApiV2Offers;
import api.ApiV2Promotions;
import api.ApiV2Service;
import api.SocialProjectsApi;

import mapper.ErrorsMapper;

import retrofit2.Retrofit;

public final class ApiServiceFactory implements dagger.internal.c_2 {
    public final e0_2 module;
    public final Provider provider;
    /**
     * Selects the branch in get(): 0 gives ErrorsMapper, 1 ApiV2Promotions, 2 ApiV2Service, 3
     * ApiV2Offers, and any other value, negatives included, SocialProjectsApi.
     */
    public final int index;

    public ApiServiceFactory(e0_2 module, Provider provider, int index) {
        this.index = index;
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        Object result;
        switch (this.index) {
            case 0:
                e0_2 mapperModule = this.module;
                // In this branch the provider must hold a Gson; in every other branch a Retrofit,
                // or the cast throws ClassCastException.
                Gson gson = (Gson) this.provider.get();
                // A null module throws NullPointerException here even though the module is not
                // otherwise used.
                Objects.requireNonNull(mapperModule);
                com.facebook.appevents.ml.e_2.i(gson, "gson");
                result = new ErrorsMapper(gson);
                break;
            case 1:
                e0_2 promotionsModule = this.module;
                Retrofit promotionsRetrofit = (Retrofit) this.provider.get();
                Objects.requireNonNull(promotionsModule);
                com.facebook.appevents.ml.e_2.i(promotionsRetrofit, "retrofit");
                result = promotionsRetrofit.create(ApiV2Promotions.class);
                com.facebook.appevents.ml.e_2.g(result, "retrofit.create(PromotionsApiV2::class.java)");
                break;
            case 2:
                e0_2 consumerModule = this.module;
                Retrofit consumerRetrofit = (Retrofit) this.provider.get();
                Objects.requireNonNull(consumerModule);
                com.facebook.appevents.ml.e_2.i(consumerRetrofit, "retrofit");
                result = consumerRetrofit.create(ApiV2Service.class);
                com.facebook.appevents.ml.e_2.g(result, "retrofit.create(ConsumerApiV2::class.java)");
                break;
            case 3:
                e0_2 offersModule = this.module;
                Retrofit offersRetrofit = (Retrofit) this.provider.get();
                Objects.requireNonNull(offersModule);
                com.facebook.appevents.ml.e_2.i(offersRetrofit, "retrofit");
                result = offersRetrofit.create(ApiV2Offers.class);
                com.facebook.appevents.ml.e_2.g(result, "retrofit.create(OffersApiV2::class.java)");
                break;
            // An index outside 0 to 3 still returns a SocialProjectsApi rather than failing.
            default:
                e0_2 socialProjectsModule = this.module;
                Retrofit socialProjectsRetrofit = (Retrofit) this.provider.get();
                Objects.requireNonNull(socialProjectsModule);
                com.facebook.appevents.ml.e_2.i(socialProjectsRetrofit, "retrofit");
                result = socialProjectsRetrofit.create(SocialProjectsApi.class);
                com.facebook.appevents.ml.e_2.g(result, "retrofit.create(SocialProjectsApiV2::class.java)");
                break;
        }
        return result;
    }
}
