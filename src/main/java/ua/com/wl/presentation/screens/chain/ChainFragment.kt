package ua.com.wl.presentation.screens.chain

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.PagingData
import annotations.ScreenFragment
import app.ui.BaseBindingFragment
import app.ui.BaseViewModel
import binding.ChainFragmentBinding
import extensions.clickInterval
import extensions.postOrSetValue
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import loadstate.LoadStateFooterAdapter
import app.model.Shop
import navigation.destinationLabel
import navigation.findBackStackEntry
import navigation.findNavControllerById
import toolbar.ScreenToolbarOwner
import toolbar.ToolbarContent
import toolbar.ToolbarContentHost
import ua.com.wl.core.extensions.paging.loadStateLiveData
import ua.com.wl.core.extensions.paging.refreshAndAwait
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.data.system.LocationHelper
import ua.com.wl.data.system.LocationHelperConfig
import ua.com.wl.dongustavo.R
import ua.com.wl.presentation.screens.establishments.shops.ShopsAdapter
import ua.com.wl.utils.CoroutineDispatchers

@ScreenFragment
class ChainFragment : BaseBindingFragment(),
    ToolbarContentHost,
    ScreenToolbarOwner {

    companion object {
        const val ZERO = 0
    }

    private var locationHelper: LocationHelper? = null

    private val shopsAdapter = ShopsAdapter().apply {
        onShopClick = { shop ->
            findNavControllerById(R.id.chainFragment)?.run {
                val shopId: Int = shop.id
                val args = Bundle()
                // This key must match the argument name the shop destination reads.
                args.putInt("shop_id", shopId)
                navigate(R.id.shop, args)
            }
        }
    }

    private val args: ChainFragmentArgs by navArgs()

    override fun createViewModel(savedInstanceState: Bundle?, binding: ViewDataBinding): BaseViewModel {
        binding as ChainFragmentBinding
        return ViewModelProviders.of(
            this,
            viewModelFactories[ChainFragmentVM::class.java]
        ).get(ChainFragmentVM::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The application context keeps the helper from holding on to the activity.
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

    override fun onDestroyView() {
        // Unregisters the helper so it no longer gets lifecycle events after the view is gone.
        locationHelper?.let { lifecycle.removeObserver(it) }
        locationHelper = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding as ChainFragmentBinding?)?.refreshLayout?.setOnRefreshListener {
            // refreshAndAwait suspends, so it needs a coroutine.
            lifecycleScope.launch { shopsAdapter.refreshAndAwait() }
            viewModel as ChainFragmentVM
        }

        (binding as ChainFragmentBinding?)?.topLayout?.clicks(clickInterval(1), coroutineScope = lifecycleScope, onComplete = {
            viewModel as ChainFragmentVM
        })

        attachListeners()
    }

    private fun attachListeners() {
        // When isBindingRestored is true, the list adapter, the load-state observer and the shops
        // collection below are not set up again.
        if (isBindingRestored) return

        (binding as ChainFragmentBinding?)?.chainList?.adapter = shopsAdapter.withLoadStateFooter(LoadStateFooterAdapter())
        // The safe cast ignores load states if the view model is of another type.
        loadStateLiveData(shopsAdapter, kotlin.reflect.p_2.N(this)).observe(this, Observer { state ->
            (viewModel as? ChainFragmentVM)?.setLoadingState(state)
        })

        com.facebook.internal.e_2.G(this).launch(CoroutineDispatchers.io) {
            (viewModel as ChainFragmentVM).getShops(chain = args.chain).collectLatest {
                observePagingData(it)
            }
        }
    }

    private suspend fun observePagingData(pagingData: PagingData<Shop>) {
        // submitData must run on the main thread while collection runs on io; immediate avoids a
        // second dispatch when already on main.
        withContext(CoroutineDispatchers.main.immediate) {
            shopsAdapter.submitData(pagingData)
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_chain

    override fun getViewModelId(): Int = 8

    /**
     * Built on every access, so the title follows the current back stack entry.
     */
    override val toolbarContent: ToolbarContent
        get() = com.facebook.internal.e_2.w0 {
            navigationIcon { R.drawable.ic_nav_back }
            navigationTitle { findBackStackEntry()?.destinationLabel() }
            navigationOnClick { View.OnClickListener { findNavController().navigateUp() } }
        }
}
