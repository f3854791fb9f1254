/*
 * Shows the user's orders as a paged list with a load-state footer, pull-to-refresh and navigation
 * to order details or rating. The view model's isLoading flag, set from the launching intent
 * before anything else is wired, gates the whole screen. When it is true, paging data is never
 * collected, load states are ignored and refresh requests are cancelled at once. Collection starts
 * only when the flag is exactly false.
 */
package ua.com.wl.presentation.screens.purchases.orders

import app.jobs.toMillis
import loadstate.LoadStateFooterAdapter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import injection.Injectable
import app.ui.BaseBindingFragment
import binding.OrdersFragmentBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject
import navigation.safeNavController
import ua.com.wl.core.extensions.paging.awaitRefresh
import ua.com.wl.core.extensions.paging.loadStateLiveData
import ua.com.wl.core.extensions.widgets.ViewExtKt.clicks
import ua.com.wl.dongustavo.R
import ua.com.wl.utils.CoroutineDispatchers

@Injectable
class OrdersFragment : BaseBindingFragment<OrdersFragmentBinding, OrdersFragmentVM>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val ordersAdapter: OrdersAdapter = OrdersAdapter()
        .apply {
            // Opens the order screen and passes the clicked order's id under the "rate_id" key.
            onOrderClick = { order ->
                safeNavController(R.id.purchasesFragment)?.navigate(
                    R.id.order,
                    Bundle().apply { putInt("rate_id", order.id) }
                )
            }
            // This callback already receives an int id, which is passed to the rate screen under
            // the same key.
            onRatingChanged = {
                safeNavController(R.id.purchasesFragment)?.navigate(
                    R.id.rateOrder,
                    Bundle().apply { putInt("rate_id", it) }
                )
            }
        }

    var isListenerAttached = true
    /**
     * Keeps the swipe spinner hidden during the initial load. It is cleared on the first
     * NotLoading refresh.
     */
    var isFirstLoad = true

    override fun getViewModelId(): Int = 8

    override fun getLayoutResId() = R.layout.fragment_orders

    override fun createViewModel(bundle: Bundle?, binding: OrdersFragmentBinding): OrdersFragmentVM =
        ViewModelProvider(this, viewModelFactory).get(OrdersFragmentVM::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is null when the fragment has no activity, which also stops the paging collection
        // below.
        viewModel?.isLoading?.value =
            activity?.intent?.getBooleanExtra("LOGIN_WITHOUT_REGISTRATION", false)
        binding?.refreshLayout?.setOnRefreshListener { onRefreshRequested() }
        binding?.listStub?.logInButton?.let { clicks(it, 1.toMillis(), 0L, false, lifecycleScope, { _, _ ->
            lifecycleScope.launch {
                viewModel?.signOut()
            }
        }, 6) }

        // Wiring runs once per binding, so a restored binding gets no second adapter or observer.
        if (!isBindingRestored) {
            binding?.recyclerView?.adapter = ordersAdapter.withLoadStateFooter(LoadStateFooterAdapter())

            ordersAdapter.loadStateLiveData(lifecycleScope).observe(this) { loadStates ->
                if (viewModel?.isLoading?.value == true) return@observe

                // For example, the first refresh in Loading gives false, while a later
                // pull-to-refresh in Loading gives true.
                binding?.refreshLayout?.isRefreshing =
                    loadStates.refresh is LoadState.Loading && !isFirstLoad

                if (loadStates.refresh is LoadState.NotLoading) isFirstLoad = false
            }

            if (viewModel?.isLoading?.value == false) {
                lifecycleScope.launch(CoroutineDispatchers.ioDispatcher) {
                    // collectLatest drops an unfinished submit when newer PagingData arrives.
                    // Submission switches to the main dispatcher because the adapter must be
                    // touched there.
                    viewModel?.pagedOrders?.collectLatest {
                        withContext(CoroutineDispatchers.mainDispatcher.immediate) {
                            ordersAdapter.submitData(it)
                        }
                    }
                }
            }
        }
    }

    private fun onRefreshRequested() {
        // No data source is attached in this state, so the spinner is turned off at once.
        if (viewModel?.isLoading?.value == true) {
            binding?.refreshLayout?.isRefreshing = false
            return
        }
        lifecycleScope.launch {
            ordersAdapter.awaitRefresh()
        }
    }

    companion object {
        const val START_PAGE = 0
    }

    @JvmField var syncState = false
    @JvmField var scrollToTop = false
}
