/*
 * Shows a paged, searchable list of shops, and lets the user open a shop or select one and return
 * to the previous screen. On resume it checks location permission. With permission, LocationHelper
 * gets a fix, and its callback stores "lat;lon" in the view model and starts paging. Without
 * permission, it may show a dialog that offers to request permissions, or it loads at once.
 * initLoadingData feeds the view model's pagingData into the adapter. Search typing and
 * swipe-to-refresh both drive the view model's searchQuery, and refresh clears it before waiting
 * for the adapter to reload.
 */
package ua.com.wl.presentation.screens.shop_selector

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import injection.Injectable
import app.ui.BaseBindingFragment
import binding.ShopSelectorBinding
import com.afollestad.materialdialogs.customview.getCustomView
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textview.MaterialTextView
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import loadstate.LoadStateFooterAdapter
import navigation.findNavControllerOrNull
import navigation.currentBackStackEntry
import navigation.destinationLabel
import preferences.AppPreferences
import toolbar.ScreenToolbarOwner
import toolbar.ToolbarContent
import toolbar.ToolbarContentHost
import toolbar.toolbarContent
import ua.com.wl.core.extensions.paging.awaitRefresh
import ua.com.wl.core.extensions.paging.loadStateLiveData
import ua.com.wl.core.extensions.runOnMain
import ua.com.wl.core.extensions.viewCoroutineScope
import ua.com.wl.core.extensions.viewLifecycleScope
import ua.com.wl.data.system.LocationHelper
import ua.com.wl.data.system.LocationHelperConfig
import ua.com.wl.dongustavo.R
import ua.com.wl.utils.LOCATION_PERMISSIONS
import ua.com.wl.utils.createAlertDialog
import ua.com.wl.utils.hasPermissions
import ua.com.wl.utils.ioDispatcher
import ua.com.wl.utils.mainDispatcher
import ua.com.wl.utils.requestPermissionsCompat

@Injectable
class ShopSelectorFragment : BaseBindingFragment<ShopSelectorBinding, ShopSelectorFragmentVM>(), ToolbarContentHost, ScreenToolbarOwner {

    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        title { currentBackStackEntry?.destinationLabel }
        menu { R.menu.menu_toolbar }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appPreferences: AppPreferences

    private val navArgs: ShopSelectorFragmentArgs by navArgs()
    private var loadingJob: Job? = null
    private var pagingJob: Job? = null

    private var locationDialogShown = false
    private var locationRequested = false
    private var locationHelper: LocationHelper? = null
    private var searchMenuItem: MenuItem? = null

    /**
     * An item click opens the shop destination with the shop's id under "shop_id". An info click
     * cancels any earlier selection job, drops "data_string" from the activity intent, selects the
     * shop in the view model, and pops this screen once the job finishes.
     */
    @JvmField val adapter = ShopSelectorAdapter().apply {
        onItemClick = { shop ->
            findNavControllerOrNull(R.id.shopSelectorFragment)?.navigate(
                R.id.shop,
                Bundle().apply { putInt("shop_id", shop.id) }
            )
        }
        onInfoClick = { shop ->
            loadingJob?.cancel()
            loadingJob = lifecycleScope.launch {
                activity?.intent?.removeExtra("data_string")
                viewModel?.selectShop(shop.id)
            }
            loadingJob?.invokeOnCompletion {
                runOnMain {
                    findNavControllerOrNull(R.id.shopSelectorFragment)?.popBackStack()
                }
            }
        }
    }

    var isToolbarVisible = true
    var isBottomBarVisible = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This callback is tied to the fragment's lifecycle and always consumes back presses, so
        // back does nothing unless navArgs.navBackSupported is set.
        activity?.onBackPressedDispatcher?.addCallback(this) {
            if (navArgs.navBackSupported) {
                findNavController().navigateUp()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        activity?.let { activity ->
            if (hasPermissions(activity.applicationContext, LOCATION_PERMISSIONS)) {
                // If updates were already running, they are resumed. Otherwise a single update is
                // asked for once per fragment instance. When locationHelper is null, for example
                // after a restored binding, neither branch does anything.
                if (locationHelper?.isRequestingUpdates == true) {
                    locationHelper?.requestLocationUpdates()
                } else if (!locationRequested) {
                    locationRequested = true
                    locationHelper?.updateLocation(activity)
                }
            } else if (appPreferences.shouldShowLocationDialog() && !locationDialogShown) {
                // The dialog appears at most once per fragment instance, while the preference can
                // suppress it permanently. Negative loads without a location, and positive asks
                // for permissions with request code 157. Both buttons first store the checkbox
                // choice.
                locationDialogShown = true

                requireContext()
                    .createAlertDialog(
                        title = getString(R.string.establishments_location_permissions_alert_title),
                        contentViewResId = R.layout.md_alert_checkable,
                        isCancelable = false,
                        isCanceledOnTouchOutside = false,
                        onNegativeButtonClick = {
                            saveDialogChoice(it.getCustomView())
                            initLoadingData()
                        },
                        negativeButtonText = getString(R.string.establishments_location_permissions_action_negative),
                        onPositiveButtonClick = {
                            saveDialogChoice(it.getCustomView())
                            runOnMain {
                                requestPermissionsCompat(157, LOCATION_PERMISSIONS)
                            }
                        },
                        positiveButtonText = getString(R.string.establishments_location_permissions_action_positive)
                    )
                    .also { dialog ->
                        val customView = dialog.getCustomView()
                        customView.findViewById<MaterialTextView>(R.id.message_text_view)?.text =
                            getString(R.string.establishments_location_permissions_alert_message)
                        customView.findViewById<MaterialCheckBox>(R.id.check_box)?.text =
                            getString(R.string.establishments_location_permissions_choice_do_not_show)
                    }
            } else {
                // Reached when permission is missing and the dialog is suppressed or was already
                // shown, so the list loads without a location.
                initLoadingData()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.swipeRefresh?.setOnRefreshListener {
            updateAdapterData()
        }

        setHasOptionsMenu(true)

        // The adapter, the load-state observer and the location helper are wired only for a fresh
        // binding, so a restored binding does not register them twice.
        if (!isBindingRestored) {
            binding?.recyclerView?.adapter = adapter.withLoadStateFooter(LoadStateFooterAdapter())

            adapter.loadStateLiveData(viewCoroutineScope).observe(this) { state ->
                binding?.run {
                    // During a refresh load the pull gesture is disabled and the progress overlay
                    // is shown. Both revert when the refresh is NotLoading or Error.
                    swipeRefresh.isEnabled = state.refresh !is LoadState.Loading
                    progressRoot.isVisible = state.refresh is LoadState.Loading
                }
            }

            // On a fix the location becomes a string such as "50.45;30.52". Updates are then
            // stopped, and paging starts with that location in the view model.
            val helper = LocationHelper(
                context = requireContext().applicationContext,
                config = LocationHelperConfig(true, false),
                onLocationReceived = { location ->
                    viewModel?.location = location.run { "$latitude;$longitude" }
                    locationHelper?.removeLocationUpdates()
                    initLoadingData()
                }
            )
            // Registering the helper as a lifecycle observer lets it follow this fragment's
            // lifecycle events.
            lifecycle.addObserver(helper)
            locationHelper = helper
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Without a search item in the inflated menu, no search listener is installed and
        // searchMenuItem stays null.
        val item = menu.findItem(R.id.action_search) ?: return
        (item.actionView as SearchView).run {
            queryHint = getString(R.string.shop_selector_search_hint)
            findViewById<View>(R.id.search_plate)
                ?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorTransparent))
            searchMenuItem = item
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean = false
                override fun onQueryTextChange(newText: String): Boolean {
                    // The query is only pushed when the old or the new text has at least 3 characters.
                    val oldLength = viewModel?.searchQuery?.value?.length ?: run {
                        // With no current query, text shorter than 3 characters is ignored, and
                        // longer text is compared as if the old length were 0.
                        if (newText.length < 3) return false
                        0
                    }
                    val newLength = newText.length
                    // Only the case where both lengths are under 3 is skipped. Worked cases: "a"
                    // to "ab" is skipped, "ab" to "abc" is pushed, "abc" to "ab" is pushed as
                    // "ab", and "abc" to "abcd" is pushed.
                    if (((oldLength >= 3 || newLength < 3) &&
                                (oldLength < 3 || newLength >= 3)) &&
                        (oldLength < 3 || newLength < 3)
                    ) {
                        return false
                    }
                    viewModel?.searchQuery?.value = newText
                    // Returning false leaves the SearchView's default handling in place.
                    return false
                }
            })
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_shop_selector

    // Data binding variable id of the view model.
    override fun getViewModelId(): Int = 8

    override fun createViewModel(savedInstanceState: Bundle?, binding: ShopSelectorBinding): ShopSelectorFragmentVM {
        // The view model is scoped to this fragment and built by the injected factory.
        return ViewModelProvider(this, viewModelFactory).get(ShopSelectorFragmentVM::class.java)
    }

    fun initLoadingData() {
        // Paging data is collected on IO and submitted on main. collectLatest drops an unfinished
        // submit when newer data arrives; a new call replaces the previous collector.
        pagingJob?.cancel()
        // This uses the fragment's lifecycleScope rather than the view's, so collection outlives
        // view recreation until the job is replaced or the fragment is destroyed.
        pagingJob = lifecycleScope.launch(ioDispatcher) {
            viewModel?.pagingData?.collectLatest { pagingData ->
                withContext(mainDispatcher.immediate) {
                    adapter.submitData(pagingData)
                }
            }
        }
    }

    private fun updateAdapterData() {
        // The search field is collapsed and the query reset to null before the reload is awaited.
        // The next typed text therefore takes the no-current-query path.
        viewLifecycleScope.launch {
            searchMenuItem?.collapseActionView()
            viewModel?.searchQuery?.value = null
            adapter.awaitRefresh()
        }
    }

    private fun saveDialogChoice(view: View) {
        // Only a checked box writes false. An unchecked box leaves the stored preference as it
        // was, so the dialog can appear again on a later instance.
        view.findViewById<MaterialCheckBox>(R.id.check_box)?.let { checkBox ->
            if (checkBox.isChecked) {
                appPreferences.setShouldShowLocationDialog(false)
            }
        }
    }

    @JvmField var syncState = false
    @JvmField var scrollToTop = false
}
