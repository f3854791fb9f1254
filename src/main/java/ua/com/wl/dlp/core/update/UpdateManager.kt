/*
 * Observes an activity's lifecycle and, on each resume, asks Play for the app's update info. It
 * launches Play's immediate update flow in two cases: an update is available and the immediate
 * type is allowed, or an update the app started is still in progress. The outcome comes back to
 * the activity under REQUEST_CODE.
 */
package ua.com.wl.dlp.core.update

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

/** Starts Play's immediate update flow when the activity resumes and an update is there (or was left running). */
class UpdateManager(private val activity: Activity, private val appUpdateManager: AppUpdateManager) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            val availability = info.updateAvailability()
            // && binds tighter than ||, so an update already in progress is resumed without
            // checking whether the immediate type is allowed.
            if (availability == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS ||
                availability == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, REQUEST_CODE)
        }
    }

    companion object {
        const val REQUEST_CODE = 1001
    }
}
