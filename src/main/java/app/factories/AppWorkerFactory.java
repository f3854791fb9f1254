/*
 * Scans the creator map for the worker class whose name equals the requested one and returns the
 * ListenableWorker that entry produces from the context and parameters; with no match it returns
 * null.
 */
package app.factories;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import java.util.Map;

/** Makes the app's workers from their creators, keyed by worker class; other workers fall back to WorkManager's default. */
public final class AppWorkerFactory extends WorkerFactory {
    private final Map<Class<? extends ListenableWorker>, db.a_2<vc.a_2>> creators;

    public AppWorkerFactory(Map<Class<? extends ListenableWorker>, db.a_2<vc.a_2>> creators) {
        this.creators = creators;
    }

    @Override
    public ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        for (Map.Entry<Class<? extends ListenableWorker>, db.a_2<vc.a_2>> entry : creators.entrySet()) {
            // getName gives the binary name, so a nested worker class is matched as Outer$Inner.
            if (entry.getKey().getName().equals(workerClassName)) {
                return entry.getValue().get().a(appContext, workerParameters);
            }
        }
        // WorkManager treats null as no match and falls back to its default factory.
        return null;
    }
}
