/*
 * Handles the center-on-location click: it refreshes the user location, then animates to the last
 * known fix, or flags that the camera should move once a fix arrives.
 */
package ua.com.wl.presentation.screens.establishments.map

import android.view.View
import extensions.toLatLng

internal suspend fun MapFragment.centerOnLocationClick(view: View) {
    updateUserLocation(true, request = true)

    lastKnownLocation
        ?.also { location ->
            googleMap?.apply { animateCameraTo(location.toLatLng(), cameraPosition.zoom - 5) }
        }
        ?: run {
            moveCameraOnLocation = true
        }
}
