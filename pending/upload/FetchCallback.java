/*
 * Holds three unrelated callbacks that each need two captured values, owner and payload. apply,
 * given an open database, checks whether any stored event belongs to a transport context. run
 * either records dropped-event counts or asks the event store about pending events. onComplete
 * records remote config fetch outcomes or, for kind 3, may swap the task for a service bind.
 */
package upload;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;

import messaging.InlineExecutor;
import messaging.ServiceConnector;
import platform.PlatformVersion;
import results.ResultContinuations;
import runtime.CursorFunctions;
import runtime.TransportContext;
import store.SqliteEventStore;
import sync.SynchronizationGuard;
import tasks.OnCompleteListener;
import tasks.Task;

import java.util.Date;
import java.util.Map;
import java.util.Set;

/**
 * Callback with two captured values shared by several call sites; {@code kind} selects
 * which behaviour runs for the interfaces that are dispatched on it.
 */
public final class FetchCallback implements SynchronizationGuard.CriticalSection, SqliteEventStore.Function, OnCompleteListener {

    public final int kind;

    public final Object owner;

    /**
     * Second captured value. Its type depends on the branch: a TransportContext, a Map of counts,
     * a Date or an Intent.
     */
    public final Object payload;

    public FetchCallback(final Object owner, final Object payload, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final Object apply(final Object o) {
        final SqliteEventStore store = (SqliteEventStore) this.owner;
        final TransportContext transportContext = (TransportContext) this.payload;
        final SQLiteDatabase database = (SQLiteDatabase) o;
        final Long contextId = store.getContextId(database, transportContext);
        Boolean hasEvents;
        // A null context id returns false without running any query.
        if (contextId == null) {
            hasEvents = Boolean.FALSE;
        }
        else {
            // LIMIT 1 stops at the first matching row, and HAS_ROW turns the cursor into true or
            // false. The query runs on store.getDatabase(), not on the database argument.
            hasEvents = (Boolean) SqliteEventStore.withCursor(store.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[] { contextId.toString() }), CursorFunctions.HAS_ROW);
        }
        return hasEvents;
    }

    @Override
    public final Object run() {
        // Kind 0 asks about pending events. Every other kind treats payload as a map from string
        // key to dropped count.
        switch (this.kind) {
            default: {
                final Uploader uploader = (Uploader) this.owner;
                final Map map = (Map) this.payload;
                // Each entry is recorded under the invalid-payload reason. For example, {"a"=3}
                // records 3 drops for "a".
                for (final Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    uploader.healthMetricsStore.recordDropped(((Integer) entry.getValue()).intValue(), LogEventDropped.Reason.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
            }
            case 0: {
                final Uploader uploader = (Uploader) this.owner;
                final TransportContext transportContext = (TransportContext) this.payload;
                return uploader.eventStore.hasPendingEventsFor(transportContext);
            }
        }
    }

    @Override
    public final Object onComplete(final Task task) {
        // Any kind except 3 records the fetch status. Success stores -1 plus the fetch time taken
        // from payload. A throttling exception stores 2 and any other exception stores 1. A failed
        // task with a null exception writes nothing. The incoming task is always returned
        // unchanged.
        if (this.kind != 3) {
            final com.google.firebase.remoteconfig.internal.a_2 fetchHandler = (com.google.firebase.remoteconfig.internal.a_2) this.owner;
            final Date date = (Date) this.payload;
            if (task.isSuccessful()) {
                final com.google.firebase.remoteconfig.internal.b_2 metadata = fetchHandler.g;
                synchronized (metadata.b) {
                    metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
                }
            }
            else {
                final Exception exception = task.getException();
                if (exception != null) {
                    final boolean throttled = exception instanceof FirebaseRemoteConfigFetchThrottledException;
                    final com.google.firebase.remoteconfig.internal.b_2 metadata = fetchHandler.g;
                    if (throttled) {
                        synchronized (metadata.b) {
                            metadata.a.edit().putInt("last_fetch_status", 2).apply();
                        }
                    }
                    else {
                        synchronized (metadata.b) {
                            metadata.a.edit().putInt("last_fetch_status", 1).apply();
                        }
                    }
                }
            }
            return task;
        }
        final Context context = (Context) this.owner;
        final Intent intent = (Intent) this.payload;
        // For kind 3 on Android O or later, an integer result of 402 replaces the task with a
        // service bind that continues inline with the fallback mapping. Otherwise the original
        // task passes through.
        return PlatformVersion.isAtLeastO() && ((Integer) task.getResult()).intValue() == 402
                ? ServiceConnector.bind(context, intent).continueWith(InlineExecutor.INSTANCE, ResultContinuations.FALLBACK)
                : task;
    }
}
