/*
 * Creates one of two worker kinds through vc.a_2's method a, selected by the type fixed at
 * construction. The untyped providers object is cast to the holder that type expects. The worker's
 * dependencies are then fetched from it on each call.
 */
package ua.com.wl.data.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.repository.AuthRepository;
import app.repository.ProfileRepository;
import app.repository.ProjectRepository;

import app.collections.MapBuilder;

import ua.com.wl.data.properties.Configurator;

public final class WorkerFactory
implements vc.a_2 {
    public final int type;
    public final Object providers;

    /**
     * Callers must pair type 0 with a WorkerProviders and any other type with a MapBuilder, or the
     * casts in a throw ClassCastException.
     */
    public WorkerFactory(Object providers, int type) {
        this.type = type;
        this.providers = providers;
    }

    @Override
    public ListenableWorker a(Context context, WorkerParameters workerParameters) {
        // type 0 creates the consumer sync worker, any other type the token refresh worker
        if (this.type != 0) {
            MapBuilder componentProviders = (MapBuilder)this.providers;
            // Only MapBuilder's authRepositoryProvider is read here, cast to db.a_2.
            AuthRepository authRepository = (AuthRepository)((db.a_2)componentProviders.authRepositoryProvider).get();
            RefreshTokenWorker refreshTokenWorker = new RefreshTokenWorker(context, workerParameters, authRepository);
            return refreshTokenWorker;
        }
        WorkerProviders workerProviders = (WorkerProviders)this.providers;
        Configurator configurator = (Configurator)workerProviders.configuratorProvider.get();
        ProjectRepository projectRepository = (ProjectRepository)workerProviders.syncStoreProvider.get();
        ProfileRepository profileRepository = (ProfileRepository)workerProviders.tokenProvider.get();
        return new ConsumerSyncWorker(context, workerParameters, configurator, projectRepository, profileRepository);
    }
}
