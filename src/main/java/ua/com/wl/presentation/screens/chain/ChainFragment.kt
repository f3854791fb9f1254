/*
 * Shows one chain's shops in a paged list, along with the chain's logo and a toolbar that
 * navigates back. A location helper is created in onCreate and sends each received location to the
 * adapter. It is removed from the lifecycle again in onDestroy. When the view is built,
 * attachListeners sets the list adapter with a load-state footer, loads the logo from the view
 * model's chain, and sends adapter load states to the view model. It also collects the paging data
 * that getShops returns for the chain id from the navigation arguments. Swipe-to-refresh both
 * awaits an adapter refresh and calls the view model's onSwipeRefresh.
 */
package ua.com.wl.presentation.screens.chain

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.PagingData
import com.bumptech.glide.Glide
import injection.Injectable
import javax.inject.Inject
import app.ui.BaseBindingFragment
import binding.ChainFragmentBinding
import app.jobs.clickInterval
import app.jobs.postOrSetValue
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import loadstate.LoadStateFooterAdapter
import app.model.Shop
import navigation.currentBackStackEntry
import navigation.destinationLabel
import navigation.findNavControllerById
import toolbar.ScreenToolbarOwner
import toolbar.ToolbarContent
import toolbar.ToolbarContentHost
import toolbar.toolbarContent
import ua.com.wl.core.extensions.paging.loadStateLiveData
import ua.com.wl.core.extensions.paging.awaitRefresh
import ua.com.wl.core.extensions.widgets.ViewExtKt
import ua.com.wl.data.system.LocationHelper
import ua.com.wl.data.system.LocationHelperConfig
import ua.com.wl.dongustavo.R
import ua.com.wl.presentation.screens.establishments.shops.ShopsAdapter
import ua.com.wl.utils.CoroutineDispatchers
import ua.com.wl.utils.DrawableTarget

@Injectable
class ChainFragment : BaseBindingFragment<ChainFragmentBinding, ChainFragmentVM>(),
    ToolbarContentHost,
    ScreenToolbarOwner {

    companion object {
        const val ZERO = 0
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var locationHelper: LocationHelper? = null

    /**
     * Tapping a shop navigates to the shop destination with its id under "shop_id". If no nav
     * controller is found for the chain fragment id, the tap does nothing.
     */
    private val shopsAdapter = ShopsAdapter().apply {
        onShopClick = { shop ->
            findNavControllerById(R.id.chainFragment)?.run {
                val shopId: Int = shop.id
                val args = Bundle()
                args.putInt("shop_id", shopId)
                navigate(R.id.shop, args)
            }
        }
    }

    /**
     * chainId from these arguments decides which chain's shops getShops pages in.
     */
    private val args: ChainFragmentArgs by navArgs()

    override fun createViewModel(savedInstanceState: Bundle?, binding: ChainFragmentBinding?): ChainFragmentVM {
        return ViewModelProvider(
            this,
            viewModelFactory
        ).get(ChainFragmentVM::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering the helper as a lifecycle observer lets it follow this fragment's lifecycle.
        // Its callback passes each location on to the adapter's location live data.
        val helper = LocationHelper(
            requireContext().applicationContext,
            LocationHelperConfig(true, false),
            onLocationReceived = { location ->
                shopsAdapter.locationLiveData.postOrSetValue(location)
            }
        )
        lifecycle.addObserver(helper)
        locationHelper = helper
    }

    override fun onDestroy() {
        // Unregisters the helper, made once per fragment, so it no longer gets lifecycle events.
        locationHelper?.let { lifecycle.removeObserver(it) }
        // Cleared so the fragment holds no helper after it is destroyed.
        locationHelper = null

        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding as ChainFragmentBinding?)?.refreshLayout?.setOnRefreshListener {
            // Both steps start on the same swipe. The adapter refresh is awaited in a coroutine,
            // while onSwipeRefresh runs at once.
            lifecycleScope.launch { shopsAdapter.awaitRefresh() }
            (viewModel as ChainFragmentVM).onSwipeRefresh()
        }

        (binding as ChainFragmentBinding?)?.topLayout?.let { ViewExtKt.clicks(it, clickInterval(1), 0L, false, lifecycleScope, { _, _ ->
            viewModel as ChainFragmentVM
        }, 6) }

        attachListeners()
    }

    private fun attachListeners() {
        // When isBindingRestored is true, all of the wiring below is skipped.
        if (isBindingRestored) return

        (binding as ChainFragmentBinding?)?.chainList?.adapter = shopsAdapter.withLoadStateFooter(LoadStateFooterAdapter())
        (viewModel as ChainFragmentVM).uiState.observe(this) {}
        (viewModel as ChainFragmentVM).chain.observe(this) { chain ->
            Glide.with(this).load(chain?.thumbPhoto).into(DrawableTarget(null, ImageDrawableCallback((binding as ChainFragmentBinding).logoImage)))
        }
        // The safe cast skips the update when viewModel is not a ChainFragmentVM.
        shopsAdapter.loadStateLiveData(lifecycleScope).observe(this, Observer { state ->
            (viewModel as? ChainFragmentVM)?.setLoadingState(state)
        })

        val shops = (viewModel as ChainFragmentVM).getShops(args.chainId)
        // Collection runs on the IO dispatcher. collectLatest cancels the handling of an older
        // PagingData as soon as a newer one arrives.
        lifecycleScope.launch(CoroutineDispatchers.ioDispatcher) {
            shops.collectLatest {
                observePagingData(it)
            }
        }
    }

    private suspend fun observePagingData(pagingData: PagingData<Shop>) {
        // submitData runs on the immediate main dispatcher, so there is no extra dispatch when the
        // code is already on main.
        withContext(CoroutineDispatchers.mainDispatcher.immediate) {
            shopsAdapter.submitData(pagingData)
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_chain

    override fun getViewModelId(): Int = 8

    /**
     * The title is the label of the current back-stack entry's destination, and the back icon
     * navigates up.
     */
    override fun getToolbarContent(): ToolbarContent = toolbarContent {
            navigationIcon { R.drawable.ic_nav_back }
            title { currentBackStackEntry?.destinationLabel }
            onNavigationClick { View.OnClickListener { findNavController().navigateUp() } }
        }
}
