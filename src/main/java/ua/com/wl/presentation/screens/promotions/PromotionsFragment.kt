/*
 * Shows a paged, pull-to-refresh list of promotions and lets the user open one or change the
 * list's filter. The view model's paging flow is collected on an IO dispatcher and handed to the
 * adapter on the main dispatcher, while the adapter's refresh load state drives the swipe spinner.
 * Clicking a promotion opens its details with a shop id fetched from the view model. The filter
 * button passes the current filter to a filter screen, whose result comes back under
 * "promotion_filter" and is applied to the view model.
 */
package ua.com.wl.presentation.screens.promotions

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import injection.Injectable
import app.ui.BaseBindingFragment
import app.databinding.filter.FragmentPromotionsBinding
import androidx.lifecycle.map
import androidx.paging.LoadState
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.com.wl.core.extensions.viewLifecycleScope
import loadstate.LoadStateFooterAdapter
import navigation.findNavController
import navigation.currentBackStackEntry
import navigation.destinationLabel
import navigation.getNavigationResult
import navigation.removeNavigationResult
import app.jobs.clickInterval
import toolbar.ToolbarContent
import toolbar.ToolbarContentHost
import toolbar.toolbarContent
import ua.com.wl.core.extensions.paging.awaitRefresh
import ua.com.wl.core.extensions.paging.loadStateLiveData
import ua.com.wl.core.extensions.widgets.ViewExtKt.clicks
import ua.com.wl.dongustavo.R
import ua.com.wl.presentation.screens.promotions.filter.PromotionsFilter
import ua.com.wl.utils.ioDispatcher
import ua.com.wl.utils.mainDispatcher

@Injectable
class PromotionsFragment :
    BaseBindingFragment<FragmentPromotionsBinding, PromotionsFragmentVM>(), ToolbarContentHost {

    override fun getLayoutResId(): Int = R.layout.fragment_promotions

    // Binding variable id of the view model
    override fun getViewModelId(): Int = 8

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The adapter is built once with the fragment, not per view. Each click launches a coroutine
     * on lifecycleScope that looks up the shop before navigating; if the view model or shop is
     * null, shop_id falls back to ZERO_INDEX (0).
     */
    private val promotionsAdapter: PromotionsAdapter = PromotionsAdapter().apply {
        onPromotionClick = { promo ->
            lifecycleScope.launch {
                findNavController(R.id.promotionsFragment)?.navigate(
                    R.id.promotion,
                    Bundle().apply {
                        putInt("promotion_id", promo.id)
                        putInt(
                            "shop_id", viewModel?.fetchShop()?.id ?: ZERO_INDEX
                        )

                        putBoolean("is_cart_enabled", true)
                        putBoolean("is_pre_order_allowed", true)
                    }
                )
            }
        }
    }

    @JvmField var isFirstLoad = true

    override fun createViewModel(
        savedInstanceState: Bundle?,
        binding: FragmentPromotionsBinding?
    ): PromotionsFragmentVM =
        ViewModelProvider(this, viewModelFactory).get(PromotionsFragmentVM::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        attachListeners()

        // Adapter wiring, the load-state observer and the paging collection run only when the
        // binding is not restored, so they are not set up twice. attachListeners runs every time
        // because its listeners belong to the current views.
        if (!isBindingRestored) {

            binding?.recyclerPromotions?.adapter = promotionsAdapter.withLoadStateFooter(LoadStateFooterAdapter())

            // Only the refresh state counts: refresh Loading maps to true and shows the spinner,
            // while NotLoading or Error map to false and hide it. Append loads are shown by the
            // footer adapter instead.
            promotionsAdapter
                .loadStateLiveData(lifecycleScope).map { it.refresh is LoadState.Loading }
                .observe(this) { isLoading ->
                    binding?.swipeRefresh?.isRefreshing = isLoading
                }

            observeViewModel()
        }
    }

    private fun attachListeners() {

        // The spinner is not cleared here; the load-state observer above turns it off once the
        // refresh finishes.
        binding?.swipeRefresh?.setOnRefreshListener {
            lifecycleScope.launch {
                promotionsAdapter.awaitRefresh()
            }
        }

        // Clicks are throttled by clickInterval(1). Nothing happens unless filterState holds a
        // value and a nav controller is found.
        binding?.fabFilter?.let { fab -> clicks(fab, clickInterval(1), 0L, false, viewLifecycleOwner.lifecycleScope, { _, _ ->
            viewModel?.filterState?.value?.let { filter ->
                findNavController(R.id.promotionsFragment)?.let { controller ->
                    // Packs the filter as a navigation argument
                    val bundle = Bundle()
                    // Parcelable is preferred. Serializable is the fallback, and a filter type
                    // that is neither throws UnsupportedOperationException before any navigation
                    // happens.
                    if (Parcelable::class.java.isAssignableFrom(PromotionsFilter::class.java)) {
                        bundle.putParcelable("filter", filter)
                    } else {
                        if (!Serializable::class.java.isAssignableFrom(PromotionsFilter::class.java)) {
                            throw UnsupportedOperationException(
                                PromotionsFilter::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                            )
                        }
                        bundle.putSerializable("filter", filter as Serializable)
                    }
                    controller.navigate(R.id.filter, bundle)
                }
            }
        }, 2) }

        // onFilterChanged clears the stored result before applying it, so the same filter is not
        // delivered again when the view is recreated.
        getNavigationResult<PromotionsFilter>("promotion_filter")?.observe(viewLifecycleOwner) { filter -> onFilterChanged(filter) }
    }

    fun onFilterChanged(filter: PromotionsFilter) {
            removeNavigationResult("promotion_filter")
            viewModel?.applyFilter(filter)
    }

    private fun observeViewModel() {

        // collectLatest cancels an unfinished submit when newer paging data arrives, for example
        // after applyFilter, so the list always shows the latest filter's pages.
        lifecycleScope.launch(ioDispatcher) {

            viewModel?.pagingPromotions?.collectLatest { pagingData ->

                withContext(mainDispatcher.immediate) {
                    promotionsAdapter.submitData(pagingData)
                }
            }
        }
    }

    override fun getToolbarContent(): ToolbarContent = toolbarContent {

        navigationIcon { R.drawable.ic_nav_back }

        title { currentBackStackEntry?.destinationLabel }

        // Back navigation pops this destination from the nav stack.
        onNavigationClick { View.OnClickListener { findNavController().navigateUp() } }
    }

    companion object {

        /**
         * Used as the shop_id argument when no shop is available.
         */
        const val ZERO_INDEX = 0
    }
}
