/*
 * Shows a paged list of shops with a city filter and feeds the device location into the list
 * adapter. The view model's paging flow is collected on an IO coroutine and each page set is
 * handed to the adapter on the main dispatcher; pull-to-refresh and a city id returned from the
 * filter screen both refresh the adapter. A LocationHelper created in onCreate posts each location
 * it receives to the adapter. Each resume checks the location permission, may show an explanatory
 * dialog once per fragment instance and then asks for the permission; a granted result runs the
 * check again without the dialog, and pausing stops updates.
 */
package ua.com.wl.presentation.screens.establishments.shops

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import loadstate.LoadStateFooterAdapter
import injection.Injectable
import javax.inject.Inject
import app.ui.BaseBindingFragment
import com.afollestad.materialdialogs.customview.getCustomView
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textview.MaterialTextView
import binding.ShopsFragmentBaseBinding
import kotlinx.coroutines.flow.collectLatest
import app.jobs.clickInterval
import app.jobs.postOrSetValue
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.findNavControllerOrNull
import navigation.navigationResultLiveData
import preferences.AppPreferences
import ua.com.wl.core.extensions.paging.awaitRefresh
import ua.com.wl.core.extensions.paging.loadStates
import ua.com.wl.core.extensions.widgets.ViewExtKt
import ua.com.wl.data.system.LocationHelper
import ua.com.wl.data.system.LocationHelperConfig
import ua.com.wl.dongustavo.R
import ua.com.wl.presentation.screens.auth.sign_up.ScreenObserver
import ua.com.wl.utils.CoroutineDispatchers
import ua.com.wl.utils.DialogFactory
import ua.com.wl.utils.PermissionUtils

@Injectable
class ShopsFragment : BaseBindingFragment<ShopsFragmentBaseBinding, ShopsFragmentVM>() {

    override fun getLayoutResId() = R.layout.fragment_shops
    override fun getViewModelId() = 8

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var appPreferences: AppPreferences

    @JvmField
    val adapter = ShopsAdapter().apply {
        onShopClick = { shop ->
            findNavControllerOrNull(R.id.establishmentsFragment)?.navigate(
                R.id.shop, Bundle().apply { putInt("shop_id", shop.id) }
            )
        }
    }
    @JvmField
    var shouldRefresh = true
    @JvmField
    var isInitialized = true
    /**
     * Only ever set to true, so updateLocation runs at most once per fragment instance.
     */
    private var locationRequested = false
    /**
     * onResume runs repeatedly, so this flag keeps the explanation dialog to one showing per
     * instance.
     */
    private var permissionDialogShown = false
    private var locationHelper: LocationHelper? = null

    override fun createViewModel(savedInstanceState: Bundle?, binding: ShopsFragmentBaseBinding?): ShopsFragmentVM {
        return ViewModelProvider(this, viewModelFactory).get(ShopsFragmentVM::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each location the helper receives is posted to the adapter's locationLiveData.
        locationHelper = LocationHelper(requireContext().applicationContext, LocationHelperConfig(true, false), onLocationReceived = {
            adapter.locationLiveData.postOrSetValue(it)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Attach listeners on currently active binding
        binding?.shopsRefreshLayout?.setOnRefreshListener {
            lifecycleScope.launch {
                // awaitRefresh suspends until the adapter's refresh completes.
                adapter.awaitRefresh()
            }
        }

        binding?.filterButton?.let { ViewExtKt.clicks(it, clickInterval(1), 0L, false, lifecycleScope, { _, _ ->
            val filteredCityId = (viewModel as ShopsFragmentVM?)?.filteredCityId ?: -1
            findNavControllerOrNull(R.id.establishmentsFragment)?.navigate(R.id.filter, Bundle().apply { putInt("city_id", filteredCityId) })
        }, 6) }

        navigationResultLiveData<Int>("city_id")?.observe(viewLifecycleOwner) {
            // The filter screen's result arrives as an Int under "city_id"; the adapter is
            // refreshed and the id is then stored on the view model.
            adapter.refresh()
            (viewModel as ShopsFragmentVM?)?.filteredCityId = it
        }

        // Set up the list only when the binding is not restored
        if (!isBindingRestored) {
            // Guarded by isBindingRestored so a reused binding does not get a second footer
            // adapter, load-state observer or paging collector.
            binding?.shopsList
                ?.adapter = adapter.withLoadStateFooter(LoadStateFooterAdapter())

            adapter.loadStates(lifecycleScope).observe(this, ScreenObserver(this, 5))

            // collectLatest drops work on an older PagingData when a newer one arrives; submitData
            // is switched to the immediate main dispatcher, which skips a re-dispatch when already
            // on the main thread.
            lifecycleScope.launch(CoroutineDispatchers.ioDispatcher) {
                (viewModel as ShopsFragmentVM?)?.pagedShops?.collectLatest { paging ->
                    withContext(CoroutineDispatchers.mainDispatcher.immediate) {
                        adapter.submitData(paging)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // After this, every locationHelper?. call in this class does nothing.
        locationHelper = null
        super.onDestroy()
    }

    override fun onPause() {
        // Updates are stopped while paused; onResume calls checkLocationPermission, which requests
        // them again.
        locationHelper?.removeLocationUpdates()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        checkLocationPermission(true)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        when (requestCode) {
            REQUEST_LOCATION_PERMISSIONS -> {
                if (PermissionUtils.verifyPermissions(permissions, grantResults, PermissionUtils.LOCATION_PERMISSIONS)) {
                    // Passing false means a grant never reopens the dialog, and a refusal leads to
                    // no call here.
                    checkLocationPermission(false)
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun checkLocationPermission(showPermissionDialog: Boolean) {
        if (PermissionUtils.hasPermissions(requireContext(), PermissionUtils.LOCATION_PERMISSIONS)) {
            // When the helper reports it is requesting updates, for example after onPause removed
            // them, they are requested again; otherwise a single updateLocation is made on the
            // first call.
            if (locationHelper?.isRequestingUpdates == true) {
                locationHelper?.requestLocationUpdates()
            } else {
                if (!locationRequested) {
                    locationRequested = true
                    locationHelper?.updateLocation(requireActivity())
                }
            }
        } else {
            // Without the permission, the dialog needs all three: the caller allows it, it has not
            // been shown yet, and the stored preference still allows it.
            if (showPermissionDialog && !permissionDialogShown && appPreferences.shouldShowLocationPermissionDialog) {
                permissionDialogShown = true
                DialogFactory.showCustomViewDialog(
                    requireContext(),
                    getString(R.string.establishments_location_permissions_alert_title),
                    R.layout.md_alert_checkable,
                    false,
                    false,
                    getString(R.string.establishments_location_permissions_action_positive),
                    {
                        // Both buttons store the checkbox choice. The positive one then requests
                        // the permissions with REQUEST_LOCATION_PERMISSIONS, so the answer comes
                        // back to onRequestPermissionsResult.
                        saveDoNotShowAgain(it.getCustomView())
                        PermissionUtils.requestPermissions(
                            this@ShopsFragment, REQUEST_LOCATION_PERMISSIONS, PermissionUtils.LOCATION_PERMISSIONS
                        )
                    },
                    getString(R.string.establishments_location_permissions_action_negative),
                    { saveDoNotShowAgain(it.getCustomView()) }
                )
                    .also { dialog ->
                        val dialogLayout = dialog.getCustomView()
                        // The shared alert layout gets its message and checkbox texts after the
                        // dialog is built; a missing view id is skipped by the safe call.
                        dialogLayout.findViewById<MaterialTextView>(R.id.message_text_view)?.text =
                            getString(R.string.establishments_location_permissions_alert_message)
                        dialogLayout.findViewById<MaterialCheckBox>(R.id.check_box)?.text =
                            getString(R.string.establishments_location_permissions_choice_do_not_show)
                    }
            }
        }
    }

    private fun saveDoNotShowAgain(dialogView: View) {
        val checkBox = dialogView.findViewById<MaterialCheckBox>(R.id.check_box)
        // Only a checked box writes to the preference, and it only writes false, so it is never
        // turned back on here.
        if (checkBox?.isChecked == true) {
            appPreferences.shouldShowLocationPermissionDialog = false
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
        /**
         * Matched in onRequestPermissionsResult to pick out this fragment's permission request.
         */
        private const val REQUEST_LOCATION_PERMISSIONS = 157
    }
}
