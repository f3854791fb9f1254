/*
 * Builds a FirebaseTokenDeliveryWorker through vc.a_2's method a. It hands the worker the context
 * and parameters, plus an AuthDataStore and a ProfileRepository taken from AuthProviders.
 */
package ua.com.wl.data.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.repository.ProfileRepository;

import ua.com.wl.dlp.data.store.AuthDataStore;

public final class FirebaseTokenWorkerFactory
implements vc.a_2 {
    public final AuthProviders providers;

    public FirebaseTokenWorkerFactory(AuthProviders authProviders) {
        this.providers = authProviders;
    }

    @Override
    public ListenableWorker a(Context context, WorkerParameters workerParameters) {
        // Both dependencies are fetched and cast on every call, so a provider yielding another
        // type fails here with ClassCastException.
        AuthDataStore authDataStore = (AuthDataStore)this.providers.authStoreProvider.get();
        ProfileRepository profileRepository = (ProfileRepository)this.providers.tokenProvider.get();
        return new FirebaseTokenDeliveryWorker(context, workerParameters, authDataStore, profileRepository);
    }
}
