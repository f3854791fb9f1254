package ua.com.wl.presentation.screens.coupons

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import binding.CouponsFragmentBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lifecycle.ScreenLifecycle
import loadstate.LoadStateFooterAdapter
import navigation.currentNavDestination
import navigation.findNavControllerSafely
import navigation.labelText
import toolbar.ToolbarContent
import toolbar.ToolbarContentHost
import toolbar.toolbarContent
import ua.com.wl.core.extensions.paging.awaitLoaded
import ua.com.wl.core.extensions.paging.observeLoadStates
import ua.com.wl.dongustavo.R
import ua.com.wl.utils.CoroutineDispatchers
import app.ui.BaseBindingFragment
import app.ui.BaseViewModel

@ScreenLifecycle
class CouponsFragment : BaseBindingFragment(), ToolbarContentHost {
    private val adapter = CouponsAdapter()

    private var pendingRefresh = true
    private var initialized: Boolean = true

    private lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Set once per fragment instance, since the adapter outlives view recreation.
     */
    init {
        adapter.onCouponClick = { coupon ->
            // Navigates only while the coupons screen is still the current destination
            findNavControllerSafely(R.id.couponsFragment)
                ?.navigate(R.id.coupon, Bundle().apply { putInt(MTG_COUPON_ID, coupon.id) })
        }
    }

    override fun createViewModel(
        savedInstanceState: Bundle?,
        binding: ViewDataBinding
    ): BaseViewModel {
        binding as CouponsFragmentBinding
        // Scoped to the fragment, so view recreation gets the same view model; viewModelFactory
        // must be assigned first or lateinit access throws.
        return ViewModelProvider(this, viewModelFactory)[CouponsFragmentVM::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as CouponsFragmentBinding?)?.swipeRefresh?.setOnRefreshListener { onRefresh() }

        // Wiring runs only for a new binding; repeating it on a restored one would register a
        // second load-state observer and a second coupons collector.
        if (!isBindingRestored) {
            (binding as CouponsFragmentBinding?)?.recyclerView?.adapter =
                adapter.withLoadStateFooter(LoadStateFooterAdapter())
            adapter.observeLoadStates(viewLifecycleOwner)
                .observe(this) { isLoading ->
                    (binding as CouponsFragmentBinding?)?.swipeRefresh?.isRefreshing = isLoading
                }

            observeViewModel()
        }
    }

    /**
     * Builds the toolbar with a back button and the current destination's label.
     */
    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        navigationIcon { R.drawable.ic_nav_back }
        title { currentNavDestination()?.labelText() }
        onNavigationClick { View.OnClickListener { findNavController().navigateUp() } }
    }

    /**
     * Returns the layout resource identifier for a current screen.
     */
    @LayoutRes
    override fun getLayoutResId(): Int = R.layout.fragment_coupons

    /**
     * Returns the data binding variable id of the view model.
     */
    override fun getViewModelId(): Int = 8

    internal fun onRefresh() {
        lifecycleScope.launch {
            adapter.awaitLoaded()
        }
    }

    private fun observeViewModel() {
        // collectLatest cancels the pending submitData when newer PagingData arrives, so only the
        // latest generation is shown.
        lifecycleScope.launch(CoroutineDispatchers.io) {
            (viewModel as CouponsFragmentVM).coupons.collectLatest { pagingData ->
                withContext(CoroutineDispatchers.main.immediate) {
                    adapter.submitData(pagingData)
                }
            }
        }
    }

    companion object {
        private const val MTG_COUPON_ID = "coupon_id"
    }
}
