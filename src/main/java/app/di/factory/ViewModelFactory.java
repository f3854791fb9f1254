/*
 * Creates one of three objects by index: a Retrofit instance, a SocialProjectInteractorImpl or a
 * BookFragmentVM. The three providers and the module field change meaning per branch, and
 * everything is cast on retrieval, so the constructor used and the values supplied must match the
 * index. The four-provider constructor fixes the index at 2 for the view model branch.
 */
package app.di.factory;

import android.app.Application;

import app.repository.CatalogRepository;
import app.repository.ProjectRepository;

import com.google.gson.Gson;

import java.util.Objects;

import db.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

import kotlinx.coroutines.e0_2;

import api.SocialProjectsApi;

import mapper.ErrorsMapper;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.data.db.UployalDatabase;
import ua.com.wl.dlp.domain.interactors.impl.SocialProjectInteractorImpl;
import ua.com.wl.presentation.screens.bookings.book.BookFragmentVM;

public final class ViewModelFactory implements dagger.internal.c_2 {
    public final Object module;
    public final Provider gsonProvider;
    public final Provider configuratorProvider;
    public final Provider okHttpProvider;
    public final int index;

    /**
     * Stores catalogRepositoryProvider in module, which the default branch later casts back to a
     * Provider.
     */
    public ViewModelFactory(Provider applicationProvider, Provider configuratorProvider, Provider projectRepositoryProvider, Provider catalogRepositoryProvider) {
        // 2 is not a case label, so it reaches the default branch that builds BookFragmentVM.
        this.index = 2;
        this.gsonProvider = applicationProvider;
        this.configuratorProvider = configuratorProvider;
        this.okHttpProvider = projectRepositoryProvider;
        this.module = catalogRepositoryProvider;
    }

    public ViewModelFactory(Object module, Provider gsonProvider, Provider configuratorProvider, Provider okHttpProvider, int index) {
        this.index = index;
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.configuratorProvider = configuratorProvider;
        this.okHttpProvider = okHttpProvider;
    }

    @Override
    public Object get() {
        Object result;
        switch (this.index) {
            case 0:
                e0_2 retrofitModule = (e0_2) this.module;
                Gson gson = (Gson) this.gsonProvider.get();
                Configurator configurator = (Configurator) this.configuratorProvider.get();
                OkHttpClient okHttpClient = (OkHttpClient) this.okHttpProvider.get();
                Objects.requireNonNull(retrofitModule);
                com.facebook.appevents.ml.e_2.i(gson, "gson");
                com.facebook.appevents.ml.e_2.i(configurator, "configurator");
                // Retrofit rejects a base URL that is not a valid HTTP URL with
                // IllegalArgumentException, so the empty fallback fails when the builder runs, not
                // at the first request; requests then go through the given OkHttpClient and
                // convert JSON with the given Gson.
                com.facebook.appevents.ml.e_2.i(okHttpClient, "okHttpClient");
                // A missing DLP_HOST_URL falls back to an empty string; the base URL must end in /.
                result = new Retrofit.Builder().baseUrl(configurator.getString("DLP_HOST_URL", "")).client(okHttpClient)
                        .addConverterFactory(GsonConverterFactory.create(gson)).build();
                break;
            case 1:
                e0_2 interactorModule = (e0_2) this.module;
                ErrorsMapper errorsMapper = (ErrorsMapper) this.gsonProvider.get();
                // In this branch the middle provider must supply a SocialProjectsApi, not a
                // Configurator.
                SocialProjectsApi socialProjectsApi = (SocialProjectsApi) this.configuratorProvider.get();
                UployalDatabase uployalDatabase = (UployalDatabase) this.okHttpProvider.get();
                Objects.requireNonNull(interactorModule);
                com.facebook.appevents.ml.e_2.i(errorsMapper, "errorsMapper");
                com.facebook.appevents.ml.e_2.i(socialProjectsApi, "apiV2");
                com.facebook.appevents.ml.e_2.i(uployalDatabase, "database");
                result = new SocialProjectInteractorImpl(errorsMapper, socialProjectsApi, uployalDatabase);
                break;
            // The default branch passes all four values straight from the providers and reads the
            // fourth through the module field.
            default:
                result = new BookFragmentVM((Application) this.gsonProvider.get(), (Configurator) this.configuratorProvider.get(), (ProjectRepository) this.okHttpProvider.get(), (CatalogRepository) ((Provider) this.module).get());
                break;
        }
        return result;
    }
}
