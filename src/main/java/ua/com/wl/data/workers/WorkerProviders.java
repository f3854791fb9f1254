/*
 * Holds the three db.a_2 sources that WorkerFactory, with type 0, casts to Configurator,
 * ProjectRepository and ProfileRepository for a ConsumerSyncWorker.
 */
package ua.com.wl.data.workers;

public final class WorkerProviders {
    public final db.a_2 configuratorProvider;
    public final db.a_2 syncStoreProvider;
    public final db.a_2 tokenProvider;

    public WorkerProviders(db.a_2 configuratorProvider, db.a_2 syncStoreProvider, db.a_2 tokenProvider) {
        this.configuratorProvider = configuratorProvider;
        this.syncStoreProvider = syncStoreProvider;
        this.tokenProvider = tokenProvider;
    }
}
