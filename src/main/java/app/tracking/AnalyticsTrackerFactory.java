/*
 * Supplies analytics trackers: one shared factory lives in InstanceHolder, and each get() call
 * builds a new tracker.
 */
package app.tracking;

import analytics.AnalyticsTracker;

/** Provides the app's analytics tracker. */
public final class AnalyticsTrackerFactory implements dagger.internal.c_2<AnalyticsTracker> {
    @Override
    public AnalyticsTracker get() {
        return new AnalyticsTracker();
    }

    public static final class InstanceHolder {
        public static final AnalyticsTrackerFactory INSTANCE = new AnalyticsTrackerFactory();
    }
}
