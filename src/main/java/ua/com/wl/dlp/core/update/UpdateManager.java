package ua.com.wl.dlp.core.update;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

/** Offers the store's immediate in-app update while the activity is resumed, and resumes one that was started. */
public final class UpdateManager implements DefaultLifecycleObserver {
    public static final int REQUEST_CODE = 1001;
    private final Activity activity;
    private final AppUpdateManager appUpdateManager;

    public UpdateManager(Activity activity, AppUpdateManager appUpdateManager) {
        this.activity = activity;
        this.appUpdateManager = appUpdateManager;
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(info -> {
            int availability = info.updateAvailability();
            if ((availability == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE))
                    || availability == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                try {
                    appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, REQUEST_CODE);
                } catch (android.content.IntentSender.SendIntentException ignored) {
                }
            }
        });
    }
}
