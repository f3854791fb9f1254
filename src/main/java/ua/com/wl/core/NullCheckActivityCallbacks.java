/*
 * Adapter for Application.ActivityLifecycleCallbacks that gives empty bodies to the six callbacks
 * for start, resume, pause, stop, save-state and destroy, so a concrete subclass needs to supply
 * just the creation callback.
 */
package ua.com.wl.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

// onActivityCreated is left to subclasses.
public abstract class NullCheckActivityCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * Each empty override does nothing, so a subclass may override only the events it cares about.
     */
    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(
        @NonNull Activity activity,
        @NonNull Bundle outState
    ) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }

}
