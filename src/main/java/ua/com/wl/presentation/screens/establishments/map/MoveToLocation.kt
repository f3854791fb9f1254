/*
 * Observes the view model's shop list, with the fragment as lifecycle owner. When the list is null
 * or empty and location permission is granted, it animates to the last known location, five zoom
 * levels out from the current camera, or flags a move once a fix arrives.
 */
package ua.com.wl.presentation.screens.establishments.map

import androidx.fragment.app.FragmentActivity
import ua.com.wl.utils.LOCATION_PERMISSIONS
import ua.com.wl.utils.hasPermissions
import extensions.toLatLng

internal fun MapFragment.moveToLocation(activity: FragmentActivity) {
    viewModel?.shops?.observe(this) { shops ->
        if (shops.isNullOrEmpty()) {
            if (hasPermissions(activity.applicationContext, LOCATION_PERMISSIONS)) {
                lastKnownLocation
                    ?.also { location ->
                        googleMap?.apply {
                            // For example, a camera at zoom 14 animates to zoom 9 at the user's
                            // position.
                            animateCameraTo(location.toLatLng(), cameraPosition.zoom - 5)
                        }
                    }
                    ?: run {
                        moveCameraOnLocation = true
                    }
            }
        }
    }
}
