/*
 * Shows one shop's details for the shop id passed in navigation arguments, handing that id to the
 * injected view model factory. A LocationHelper is created in onCreate and dropped in onDestroy;
 * while it exists it follows the fragment lifecycle and pushes each location it receives into the
 * view model's userLocation. onViewCreated wires refresh, the image slider button, both adapters
 * and the shop observer, and onShopChanged fills the logo, services and delivery price section
 * from a Shop.
 */
package ua.com.wl.presentation.screens.shop

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import app.jobs.clickInterval
import app.jobs.postOrSetValue
import app.model.Shop
import binding.FragmentShopBinding
import app.imageslider.ImageSliderDialog
import injection.Injectable
import javax.inject.Inject
import navigation.currentBackStackEntry
import navigation.destinationLabel
import toolbar.ScreenToolbarOwner
import toolbar.ToolbarContentHost
import toolbar.toolbarContent
import ua.com.wl.core.extensions.widgets.ViewExtKt
import ua.com.wl.presentation.screens.auth.sign_up.ScreenObserver
import ua.com.wl.data.system.LocationHelper
import ua.com.wl.data.system.LocationHelperConfig
import ua.com.wl.dongustavo.R
import ua.com.wl.utils.ScaleType
import ua.com.wl.utils.loadImage
import app.ui.BaseBindingFragment
import app.viewmodel.SignUpViewModelFactories

@Injectable
class ShopFragment :
    BaseBindingFragment<FragmentShopBinding, ShopFragmentVM>(),
    ToolbarContentHost,
    ScreenToolbarOwner {

    override fun getLayoutResId(): Int = R.layout.fragment_shop

    override fun getViewModelId(): Int = 8

    private val navArgs by navArgs<ShopFragmentArgs>()

    @Inject
    lateinit var viewModelFactories: SignUpViewModelFactories

    override fun createViewModel(savedInstanceState: Bundle?, binding: FragmentShopBinding?): ShopFragmentVM {
        // ViewModelProvider returns the instance already stored for this fragment if there is one,
        // so this factory and bundle only matter on first creation.
        val args = Bundle().apply { putInt("shop_id", navArgs.shopId) }
        return ViewModelProvider(this, viewModelFactories.create(args)).get(ShopFragmentVM::class.java)
    }

    private val entitiesAdapter = ShopServiceAdapter()
    private val productsAdapter = ShopPreOrderDeliveryPriceAdapter()

    private var locationHelper: LocationHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback uses a safe call on viewModel, so a location arriving while there is no
        // view model is dropped.
        locationHelper = LocationHelper(
            requireContext().applicationContext,
            config = LocationHelperConfig(true, false),
            onLocationReceived = { location -> viewModel?.userLocation?.postOrSetValue(location) }
        )
        // The non-null assertion holds because the field was assigned just above.
        lifecycle.addObserver(locationHelper!!)
    }

    override fun onDestroy() {
        // detach the location helper from the fragment lifecycle
        locationHelper?.let {
            // The observer is removed before the field is cleared, so the lifecycle no longer
            // holds the helper once the fragment is destroyed.
            lifecycle.removeObserver(it)
        }
        locationHelper = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.swipeToRefresh?.setOnRefreshListener { viewModel?.onSwipeRefresh() }

        // The shop is read at click time, so the slider uses the latest loaded photos; with no
        // shop or null photo URLs nothing opens.
        binding?.buttonOpenImageSlider?.let { ViewExtKt.clicks(it, clickInterval(1), 0L, false, kotlin.reflect.p_2.R(this), { _, _ ->
            viewModel?.shop?.value?.let { shop ->
                shop.thumbPhotoUrls
                    ?.let {
                        ImageSliderDialog.showWithImages(parentFragmentManager, it)
                    }
            }
        }, 6) }

        // The shop observer uses the fragment itself as lifecycle owner, which outlives the view,
        // so registering again on a restored binding would add a second observer.
        if (!isBindingRestored) {
            binding?.recyclerShopServices?.adapter = entitiesAdapter
            binding?.recyclerShopPreOrderDeliveryPrice?.adapter = productsAdapter

            viewModel?.shop?.observe(this, ScreenObserver(this, 13))
        }
    }

    fun onShopChanged(shop: Shop?) {
                if (shop == null) return

                // The logo uses the first thumbnail URL, which is null when the list is missing or
                // empty, with no placeholder or error image.
                binding?.imageShopLogo?.let { imageView ->
                    loadImage(
                        imageView,
                        imageUrl = shop.thumbPhotoUrls?.firstOrNull(),
                        placeholder = null,
                        error = null,
                        scaleType = ScaleType.CENTER_CROP
                    ) { resource, _ -> imageView.setImageDrawable(resource) }
                }

                // Shop services
                shop.availableServices.let { serviceList ->
                    if (serviceList == null) {
                        // Only a null list hides the label; an empty list shows it with an empty
                        // adapter.
                        binding?.labelShopServices?.let(ViewExtKt::hide)
                        return@let
                    }

                    binding?.labelShopServices?.let(ViewExtKt::show)
                    entitiesAdapter.setItems(serviceList)
                }

                // Delivery / Pre-order prices
                com.facebook.appevents.ml.e_2.E(shop)
                    .let { availableDeliveryPricesList ->
                        if (availableDeliveryPricesList.isEmpty()) {
                            binding?.textShopDeliveryPriceInfo?.let(ViewExtKt::show)
                            binding?.recyclerShopPreOrderDeliveryPrice?.let(ViewExtKt::hide)
                        } else {
                            binding?.textShopDeliveryPriceInfo?.let(ViewExtKt::hide)
                            binding?.recyclerShopPreOrderDeliveryPrice?.let(ViewExtKt::show)

                            productsAdapter.setItems(availableDeliveryPricesList)
                        }
                    }
    }

    override fun getToolbarContent() = toolbarContent {
        navigationIcon { R.drawable.ic_nav_back }
        title { currentBackStackEntry?.destinationLabel }
        onNavigationClick {
            View.OnClickListener {
                NavHostFragment.findNavController(this@ShopFragment).navigateUp()
            }
        }
    }

    private companion object {
        private const val ZERO = 0
    }
}
