package ua.com.wl.data.system

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.location.Location
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest

/** [highAccuracy]: GPS priority, else balanced; [trackUpdates]: keep receiving fixes, else one fix per [LocationHelper.updateLocation]. */
class LocationHelperConfig(val highAccuracy: Boolean, val trackUpdates: Boolean)

/** The device location through Play services' fused provider; callers check the permission first. */
class LocationHelper(
    context: Context,
    private val config: LocationHelperConfig,
    private val onLocationReceived: (Location) -> Unit
) : DefaultLifecycleObserver {

    private val made = lazy { LocationServices.getFusedLocationProviderClient(context) }
    private val client by made
    private val request = LocationRequest.create()
        .setPriority(if (config.highAccuracy) LocationRequest.PRIORITY_HIGH_ACCURACY else LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
        .setInterval(10_000L)
        .setFastestInterval(5_000L)
    private val callback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult?) {
            result?.lastLocation?.let(onLocationReceived)
        }
    }

    /** True once updates were started; stays true while they are paused by [removeLocationUpdates]. */
    var isRequestingUpdates = false
        private set

    /** Asks the user to turn location on if needed, hands over the last known fix, then starts updates (one fix unless tracking). */
    @SuppressLint("MissingPermission")
    fun updateLocation(activity: Activity) {
        LocationServices.getSettingsClient(activity)
            .checkLocationSettings(LocationSettingsRequest.Builder().addLocationRequest(request).build())
            .addOnCompleteListener(ResolutionTaskListener(activity))
        client.lastLocation.addOnSuccessListener { it?.let(onLocationReceived) }
        isRequestingUpdates = config.trackUpdates
        if (!config.trackUpdates) request.setNumUpdates(1)
        requestLocationUpdates()
    }

    @SuppressLint("MissingPermission")
    fun requestLocationUpdates() {
        client.requestLocationUpdates(request, callback, Looper.getMainLooper())
    }

    fun removeLocationUpdates() {
        client.removeLocationUpdates(callback)
    }

    override fun onDestroy(owner: LifecycleOwner) { if (made.isInitialized()) removeLocationUpdates() }
}
