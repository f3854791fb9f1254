/*
 * Shows the view model's shops as markers on a Google map, with zoom, my-location and
 * location-permission handling around it. onViewCreated requests the map asynchronously and starts
 * observing shops, but markers can only be added once onMapReady has stored googleMap, so
 * onMapReady replays the latest shop list through shopsObserver. Selection lives in selectedShopId
 * and the markers list, and the old marker's icon must be reset before selectedShopId changes.
 * Locations flow from LocationHelper into lastKnownLocation, which moves the camera only after the
 * my-location button arms moveCameraOnLocation. updateUserLocation runs on resume, on that button
 * and after a permission grant, and either turns on the location layer and requests a fix or asks
 * for permission.
 */
package ua.com.wl.presentation.screens.establishments.map

import android.annotation.SuppressLint
import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ui.BaseBindingFragment
import app.jobs.clickInterval
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.checkbox.MaterialCheckBox
import binding.FragmentMapBinding
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.customview.getCustomView
import extensions.createBitmapDescriptor
import extensions.isNotNull
import extensions.runWithActivity
import extensions.toLatLng
import extensions.zoomLevel
import injection.Injectable
import kotlin.properties.Delegates
import javax.inject.Inject
import kotlinx.coroutines.launch
import navigation.getNavigationResult
import preferences.AppPreferences
import ua.com.wl.core.extensions.widgets.ViewExtKt
import ua.com.wl.data.system.LocationHelper
import ua.com.wl.data.system.LocationHelperConfig
import ua.com.wl.dongustavo.R
import ua.com.wl.utils.DialogFactory
import ua.com.wl.utils.PermissionUtils
import ua.com.wl.presentation.screens.auth.sign_up.ScreenObserver

@Injectable
class MapFragment : BaseBindingFragment<FragmentMapBinding, MapFragmentVM>(), OnMapReadyCallback {

    override fun getLayoutResId() = R.layout.fragment_map

    // binding variable id of the view model
    override fun getViewModelId() = 8

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appPreferences: AppPreferences

    private var locationHelper: LocationHelper? = null

    /**
     * Null until onMapReady, so every use goes through a safe call or the null check in
     * animateCameraTo.
     */
    internal var googleMap: GoogleMap? = null

    // Created once per fragment, on first use, and shared by all markers.
    private val markerIconDefault: BitmapDescriptor by lazy { createBitmapDescriptor(requireContext(), R.drawable.ic_map_marker_default) }

    private val markerIconHighlighted: BitmapDescriptor by lazy { createBitmapDescriptor(requireContext(), R.drawable.ic_map_marker_highlighted) }

    /**
     * Markers now on the map, each tagged with its shop id; the whole list is removed and rebuilt
     * on every shops emission.
     */
    internal val markers = mutableListOf<Marker>()

    /**
     * Target and zoom saved when the camera goes idle, except for the first idle after setup;
     * updateUserLocation animates back to it, and while it is null nothing moves.
     */
    internal var cameraPosition: Pair<LatLng, Float>? = null

    internal var selectedShopId: Int? = null

    /**
     * True until the first camera idle event, so the initial camera position is never saved;
     * onDestroyView sets it back for the next view.
     */
    internal var centerOnStart = true

    /**
     * Makes the non-forced updateLocation call happen at most once per fragment instance; forced
     * calls ignore it.
     */
    private var locationRequested: Boolean = false

    /**
     * Keeps the permission dialog from being stacked; set before showing and cleared when it is
     * dismissed.
     */
    private var permissionDialogShown: Boolean = false

    /**
     * One-shot flag: only the next location assignment may move the camera.
     */
    internal var moveCameraOnLocation = false

    /**
     * The observer runs on every assignment, and the finally block clears the flag even when the
     * location or map is null, so later fixes stay put until the button is pressed again.
     */
    internal var lastKnownLocation: Location? by Delegates.observable<Location?>(
            null
    ) { _, _, location ->
        if (moveCameraOnLocation) {
            try {
                if (location != null && googleMap.isNotNull()) {
                    // Goes five levels below what googleMap.zoomLevel() returns, e.g. 15 gives an
                    // animation to zoom 10 centred on the fix.
                    animateCameraTo(location.toLatLng(), googleMap.zoomLevel() - 5f)
                }
            } finally {
                moveCameraOnLocation = false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback only assigns lastKnownLocation, which hands every fix to the observable
        // above.
        locationHelper = LocationHelper(
                context = requireContext().applicationContext,
                config = LocationHelperConfig(true, false),
                onLocationReceived = { lastKnownLocation = it }
        )
    }

    override fun createViewModel(arguments: Bundle?, binding: FragmentMapBinding?): MapFragmentVM =
        ViewModelProvider(this, viewModelFactory)[MapFragmentVM::class.java]

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onDestroyView clears locationHelper while the fragment lives on, so a view rebuilt
        // without onCreate gets a helper with the same settings here.
        if (locationHelper == null) {
            locationHelper = LocationHelper(
                    context = requireContext().applicationContext,
                    config = LocationHelperConfig(true, false),
                    onLocationReceived = { lastKnownLocation = it }
            )
        }

        val mapFragment = childFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment
        // onMapReady runs later; shop emissions before it produce no markers.
        mapFragment.getMapAsync(this)

        (binding as FragmentMapBinding?)?.zoomIn?.let { ViewExtKt.clicks(it, clickInterval(1), 0L, false, lifecycleScope, { _, _ ->
                    googleMap?.cameraPosition?.let { position ->
                        animateCameraTo(position.target, position.zoom + 1)
                    }
                }, 6) }
        (binding as FragmentMapBinding?)?.zoomOut?.let { ViewExtKt.clicks(it, clickInterval(1), 0L, false, lifecycleScope, { _, _ ->
                    googleMap?.cameraPosition?.let { position ->
                        animateCameraTo(position.target, position.zoom - 1)
                    }
                }, 6) }
        (binding as FragmentMapBinding?)?.iconMyLocation?.let { ViewExtKt.clicks(it, clickInterval(1), 0L, false, lifecycleScope, { _, _ ->
                    moveCameraOnLocation = true

                    // force skips the locationRequested guard and, without permission, asks for it
                    // directly instead of showing the dialog.
                    updateUserLocation(true, force = true)
                }, 6) }

        (viewModel as MapFragmentVM?)?.shops?.observe(
                viewLifecycleOwner,
                Observer<List<app.model.Shop>?> { shops ->
                    val showShopMarkers = { markerOptions: List<Pair<Int?, MarkerOptions>> ->
                        markers.forEach { marker -> marker.remove() }
                        markers.clear()

                        markerOptions.forEach { (id, options) ->
                            val marker = googleMap?.addMarker(options)?.also { marker -> marker.tag = id }
                            if (marker != null) {
                                markers += marker
                            }
                        }
                    }

                    // While there is no map the list becomes empty, so showShopMarkers only clears
                    // old markers; e.g. three shops before onMapReady give zero markers until the
                    // replay.
                    val markerOptions = shops.orEmpty().takeIf { googleMap != null }.orEmpty().mapNotNull { shop ->
                        // coordinates are stored as strings, unparsable ones are skipped
                        val location = shop.location
                        val coordinates = try {
                            val latitude = location?.latitude?.toDouble()
                            val longitude = location?.longitude?.toDouble()
                            if (latitude != null && longitude != null) LatLng(latitude, longitude) else null
                        } catch (e: Exception) {
                            null
                        }

                        coordinates?.let {
                            // The shop id becomes the marker tag, which the click listener reads
                            // back as selectedShopId.
                            shop.id to MarkerOptions()
                                    .icon(markerIconDefault)
                                    .position(it)
                        }
                    }

                    showShopMarkers(markerOptions)
                }.also { shopsObserver = it }
        )

        getNavigationResult<Int>("city_id")?.observe(viewLifecycleOwner, ScreenObserver(this, 4))
        // A second observer on the same result; any new city id drops the current marker
        // selection.
        getNavigationResult<Int>("city_id")?.observe(
                viewLifecycleOwner,
                Observer {
                    clearSelectedShop()
                }
        )
    }

    override fun onMapReady(map: GoogleMap) {
        // A repeated callback for the same map returns before the listeners and UI settings
        // are applied again.
        if (googleMap === map) return

        googleMap = map

        val context = context
        if (context != null) {
            val mapStyleOptions = try {
                // A missing or unreadable style resource is caught and the map keeps its default
                // look.
                MapStyleOptions.loadRawResourceStyle(context, R.raw.google_map_style)
            } catch (e: Exception) {
                null
            }

            if (mapStyleOptions != null) {
                map.setMapStyle(mapStyleOptions)
            }
        }

        map.uiSettings.isMapToolbarEnabled = false
        // The built-in my-location button is hidden; the iconMyLocation binding view calls
        // updateUserLocation instead.
        map.uiSettings.isMyLocationButtonEnabled = false
        map.uiSettings.isIndoorLevelPickerEnabled = false
        map.uiSettings.isZoomControlsEnabled = true

        // The order matters: the old selection is un-highlighted while selectedShopId still holds
        // its id, then the new one is stored and highlighted.
        map.setOnMarkerClickListener { marker ->
            setMarkerHighlighted(false)

            // A tag that is not an Int leaves selectedShopId null, so no marker is highlighted.
            selectedShopId = marker.tag as? Int

            setMarkerHighlighted(true)

            (viewModel as MapFragmentVM?)?.selectShopForCity(selectedShopId)

            // Returning true consumes the click, so the map skips its default marker behaviour.
            true
        }
        map.setOnMapClickListener {
            clearSelectedShop()
        }
        map.setOnCameraMoveStartedListener { reason ->
            if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                clearSelectedShop()
            }
        }
        map.setOnCameraIdleListener {
            if (!centerOnStart) {
                cameraPosition = map.cameraPosition.target to map.cameraPosition.zoom
            }

            centerOnStart = false
        }

        // Shops emitted before the map was ready are drawn now.
        (viewModel as MapFragmentVM?)?.shops?.let { shopsObserver?.onChanged(it.value) }
    }

    override fun onResume() {
        super.onResume()

        // A non-forced explicit call: without permission it can show the dialog, with permission
        // it requests a fix at most once per instance.
        updateUserLocation(true)
    }

    override fun onDestroyView() {
        // Location updates were already removed in onPause; the next view builds a new helper.
        locationHelper = null

        centerOnStart = true

        super.onDestroyView()
    }

    override fun onPause() {

        locationHelper?.removeLocationUpdates()

        super.onPause()
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        // 157 is the request code of the location permissions
        if (
                requestCode == 157
                        && PermissionUtils.isGranted(permissions, grantResults, PermissionUtils.LOCATION_PERMISSIONS)
        ) {
            // explicitAction is false, so if permission is still missing nothing else is shown.
            updateUserLocation(false)
        }
    }

    // Private

    private fun setMarkerHighlighted(highlighted: Boolean) {
        // The first marker whose tag equals selectedShopId gets the icon; with no match nothing
        // changes.
        markers.find { marker -> marker.tag == selectedShopId }?.apply {
            setIcon(
                    if (highlighted) {
                        markerIconHighlighted
                    } else {
                        markerIconDefault
                    }
            )
        }
    }

    internal fun clearSelectedShop() {
        setMarkerHighlighted(false)

        selectedShopId = null
    }

    @SuppressLint("MissingPermission")
    internal fun updateUserLocation(
            explicitAction: Boolean,
            request: Boolean = true,
            force: Boolean = false
    ) {
        // A detached fragment returns here without doing anything.
        val fragmentActivity = activity ?: return
        val context = fragmentActivity.applicationContext

        val locationPermissionsGranted = PermissionUtils.hasPermissions(context, PermissionUtils.LOCATION_PERMISSIONS)

        if (locationPermissionsGranted) {
            // Turned on only while it is off; with no map yet this does nothing.
            if (googleMap?.isMyLocationEnabled == false) {
                googleMap?.isMyLocationEnabled = true
            }

            // move the camera back to the last saved position
            if (activity != null) {
                // The animation runs in a coroutine tied to the fragment lifecycle, using the last
                // saved cameraPosition.
                lifecycleScope.launch {
                    cameraPosition?.let { (target, zoom) -> animateCameraTo(target, zoom) }
                }
            }

            if (request) {
                // A helper that already reports it is requesting updates gets
                // requestLocationUpdates rather than a new updateLocation call.
                if (locationHelper?.isRequestingUpdates != true) {
                    if (force) {
                        locationHelper?.updateLocation(fragmentActivity)
                    } else if (!locationRequested) {
                        // Set before the call, so later resumes skip it and only forced calls
                        // request again.
                        locationRequested = true
                        locationHelper?.updateLocation(fragmentActivity)
                    }
                } else {
                    locationHelper?.requestLocationUpdates()
                }
            }
        } else if (explicitAction) {
            // Reached from the my-location button or the dialog's positive action.
            if (force) {
                // request the location permissions
                runWithActivity {
                    requestPermissions(PermissionUtils.LOCATION_PERMISSIONS, 157)
                }
            } else if (appPreferences.locationPermissionDialogEnabled && !permissionDialogShown) {
                permissionDialogShown = true

                DialogFactory.showCustomViewDialog(
                        requireContext(),
                        getString(R.string.establishments_location_permissions_alert_title),
                        R.layout.md_alert_checkable,
                        false,
                        false,
                        getString(R.string.establishments_location_permissions_action_positive),
                        { updateUserLocation(true, force = true) },
                        getString(R.string.establishments_location_permissions_action_negative),
                        LocationPermissionDialogCustomView(this)
                ).apply {
                    onDismiss { permissionDialogShown = false }
                }
            }
        }
    }

    internal fun animateCameraTo(latLng: LatLng, zoom: Float) {
        // Without a map the camera request is dropped.
        googleMap ?: return

        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, zoom)
        googleMap!!.animateCamera(cameraUpdate)
    }

    internal fun onDontAskAgainClick(view: View) {
        // Checking the box turns the permission dialog off in preferences; leaving it unchecked
        // never turns it back on.
        val checkBox: CheckBox? = view.findViewById<MaterialCheckBox>(R.id.check_box)

        if (checkBox?.isChecked == true) {
            appPreferences.locationPermissionDialogEnabled = false
        }
    }

    /**
     * Replaced by each onViewCreated; onMapReady feeds it the current shops value.
     */
    @JvmField var shopsObserver: Observer<List<app.model.Shop>?>? = null
}
