/*
 * Handles the outcome of a location settings check. A successful task is ignored. A failure with
 * status code 6 that carries a resolution starts that resolution from the held Activity, which
 * later gets the result under request code 12987.
 */
package ua.com.wl.data.system;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class ResolutionTaskListener
implements OnCompleteListener<LocationSettingsResponse> {
    public final Activity activity;

    public ResolutionTaskListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<LocationSettingsResponse> task) {
        try {
            // never runs; lets the checked ApiException rethrown by j be caught below
            if (false) {
                throw (ApiException)null;
            }
            // Called only to rethrow a failure as ApiException; a successful result is discarded.
            task.getResult(ApiException.class);
        }
        catch (ApiException exception) {
            // 6: resolution required
            if (exception.getStatusCode() == 6) {
                try {
                    // Other status codes, non-resolvable exceptions and a failed intent launch all
                    // end silently.
                    ResolvableApiException resolvable = exception instanceof ResolvableApiException ? (ResolvableApiException)exception : null;
                    if (resolvable != null) {
                        resolvable.startResolutionForResult(this.activity, 12987);
                    }
                }
                catch (IntentSender.SendIntentException sendIntentException) {
                }
            }
        }
    }
}
