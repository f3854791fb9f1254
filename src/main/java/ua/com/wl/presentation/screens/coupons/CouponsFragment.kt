/*
 * Shows a paged list of coupons in a swipe-to-refresh list and opens the coupon screen when one is
 * tapped. The view model's coupons flow is collected on the IO dispatcher, and each PagingData is
 * handed to the adapter on the main thread. The adapter's refresh load state drives the refresh
 * spinner. The adapter, observer and collection are set up only when the binding is newly created.
 */
package ua.com.wl.presentation.screens.coupons

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import binding.CouponsFragmentBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import injection.Injectable
import javax.inject.Inject
import androidx.lifecycle.map
import androidx.paging.LoadState
import loadstate.LoadStateFooterAdapter
import navigation.findNavControllerSafely
import navigation.destinationLabel
import navigation.findNavControllerOrNull
import toolbar.ToolbarContent
import toolbar.ToolbarContentHost
import toolbar.toolbarContent
import ua.com.wl.core.extensions.paging.awaitRefresh
import ua.com.wl.core.extensions.paging.loadStateLiveData
import ua.com.wl.dongustavo.R
import ua.com.wl.utils.CoroutineDispatchers
import app.ui.BaseBindingFragment

@Injectable
class CouponsFragment : BaseBindingFragment<CouponsFragmentBinding, CouponsFragmentVM>(), ToolbarContentHost {
    /**
     * Held for the fragment's lifetime rather than the view's, so the same adapter and its loaded
     * pages are kept when the view is recreated.
     */
    @JvmField val adapter = CouponsAdapter()

    @JvmField var pendingRefresh = true
    @JvmField var initialized: Boolean = true

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    init {
        // Set in init so it exists before any view does. A tap passes the coupon's id to the
        // coupon destination under MTG_COUPON_ID.
        adapter.onCouponClick = { coupon ->
            // Navigates only while the coupons screen is still the current destination
            findNavControllerSafely(R.id.couponsFragment)
                ?.navigate(R.id.coupon, Bundle().apply { putInt(MTG_COUPON_ID, coupon.id) })
        }
    }

    override fun createViewModel(
        savedInstanceState: Bundle?,
        binding: CouponsFragmentBinding?
    ): CouponsFragmentVM {
        return ViewModelProvider(this, viewModelFactory)[CouponsFragmentVM::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as CouponsFragmentBinding?)?.swipeRefresh?.setOnRefreshListener { onRefresh() }

        // A restored binding skips this, so the footer adapter, the spinner observer and the flow
        // collection are not attached a second time.
        if (!isBindingRestored) {
            (binding as CouponsFragmentBinding?)?.recyclerView?.adapter =
                adapter.withLoadStateFooter(LoadStateFooterAdapter())
            // The spinner is on only while the refresh load is Loading, such as the first load or
            // one started by onRefresh. It turns off on NotLoading or Error.
            adapter.loadStateLiveData(lifecycleScope).map { it.refresh is LoadState.Loading }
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
        title { findNavControllerOrNull()?.currentDestination?.destinationLabel }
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

    /**
     * The spinner is not stopped here, because the load-state observer turns it off when the
     * refresh finishes.
     */
    internal fun onRefresh() {
        lifecycleScope.launch {
            adapter.awaitRefresh()
        }
    }

    private fun observeViewModel() {
        lifecycleScope.launch(CoroutineDispatchers.ioDispatcher) {
            // collectLatest drops an unfinished submitData when newer PagingData arrives. The
            // adapter update is switched to the main dispatcher.
            viewModel!!.coupons.collectLatest { pagingData ->
                withContext(CoroutineDispatchers.mainDispatcher.immediate) {
                    adapter.submitData(pagingData)
                }
            }
        }
    }

    companion object {
        /**
         * Bundle key for the tapped coupon's id.
         */
        private const val MTG_COUPON_ID = "coupon_id"
    }
}
