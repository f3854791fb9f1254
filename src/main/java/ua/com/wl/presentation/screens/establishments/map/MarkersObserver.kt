/*
 * Redraws the map's markers whenever a new list of tag and marker-option pairs arrives, then moves
 * the camera. It works only while both the map and the activity exist, and it shares the
 * fragment's markers list, googleMap, lastKnownLocation and centerOnStart state with the rest of
 * the screen.
 */
package ua.com.wl.presentation.screens.establishments.map

import android.content.res.Resources
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import ua.com.wl.utils.LOCATION_PERMISSIONS
import ua.com.wl.utils.hasPermissions
import extensions.toLatLng

private typealias Markers = List<Pair<Int, MarkerOptions>>

internal class MarkersObserver(
    private val fragment: MapFragment
) : (Markers) -> Unit {

    override fun invoke(tagsAndOptions: Markers) {
        fragment.googleMap?.let { googleMap ->
            fragment.activity?.also { activity ->
                fragment.markers.forEach { it.remove() }
                fragment.markers.clear()
                tagsAndOptions.forEach { (tag, options) ->
                    googleMap.addMarker(options)?.also {
                        // Each marker's tag holds the Int from its pair, so code that reads the
                        // marker can identify it.
                        it.tag = tag
                        fragment.markers.add(it)
                    }
                    // With location permission granted and a known location, a marker at the
                    // user's position is also added, tagged 0 so it can be told apart from shop
                    // markers.
                    if (hasPermissions(activity.applicationContext, LOCATION_PERMISSIONS)) {
                        fragment.lastKnownLocation?.also { location ->
                            fragment.googleMap?.apply {
                                googleMap
                                    .addMarker(MarkerOptions().position(location.toLatLng()))!!
                                    .also {
                                        it.tag = 0
                                        fragment.markers.add(it)
                                    }
                            }
                        }
                    }
                }
            }
        }

        fragment.centerOnStart = false

        val googleMap = fragment.googleMap
        val centerOnStart = fragment.centerOnStart
        // The camera moves only when a map exists and at least one marker was added.
        if (googleMap != null && fragment.markers.isNotEmpty()) {
            if (centerOnStart) {
                // The stored camera position is split into its location and zoom, and the camera
                // animates there.
                fragment.cameraPosition?.also { (location, zoom) ->
                    fragment.animateCameraTo(location, zoom)
                }
            } else {
                // The 35 dp padding is converted to pixels with the system density; a density of
                // 2.0 gives 70 px.
                val padding = (35 * Resources.getSystem().displayMetrics.density).toInt()
                // Camera update that fits all markers, or null when there are none
                val cameraUpdate = if (fragment.markers.isEmpty()) {
                    null
                } else {
                    val boundsBuilder = LatLngBounds.builder()
                    fragment.markers.forEach { boundsBuilder.include(it.position) }
                    // The bounds include every marker, so the update frames all of them, with the
                    // padding kept inside the map's edges.
                    CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), padding)
                }
                // The update is never null here, because the surrounding check needs at least one
                // marker; the animation lasts 1500 ms.
                googleMap.animateCamera(cameraUpdate!!, 1500, null)

                fragment.centerOnStart = true
            }
        }
    }
}
