/*
 * Records each location fix on the map screen: it becomes the fragment's last known location and
 * is posted to the view model's location holder when a view model exists.
 */
package ua.com.wl.presentation.screens.establishments.map

import android.location.Location
import app.jobs.postOrSetValue

private typealias LocationCallback = (Location) -> Unit

internal class LocationHelperCallback(
    private val fragment: MapFragment
) : LocationCallback {

    override fun invoke(location: Location) {
        fragment.lastKnownLocation = location
        fragment.viewModel?.location?.postOrSetValue(location)
    }
}
