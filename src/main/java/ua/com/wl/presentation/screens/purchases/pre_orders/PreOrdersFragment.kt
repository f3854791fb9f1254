/*
 * Shows a paged list of pre-orders with swipe-to-refresh, a load-state footer and a login stub. On
 * view creation, a flag from the activity intent is copied into the view model's isLoading. Only
 * when that flag is false does the fragment collect the view model's orders stream and pass each
 * page to the adapter. Each adapter load-state change updates listIsEmpty in the view model.
 * Tapping an item opens the pre-order screen, and the stub button calls signOut.
 */
package ua.com.wl.presentation.screens.purchases.pre_orders

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import loadstate.LoadStateFooterAdapter
import app.jobs.clickInterval
import app.jobs.collectWith
import injection.Injectable
import navigation.findNavControllerAt
import app.ui.BaseBindingFragment
import binding.FragmentPreOrdersBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.com.wl.core.extensions.paging.awaitRefresh
import ua.com.wl.core.extensions.paging.loadStateLiveData
import ua.com.wl.core.extensions.paging.isEmpty
import ua.com.wl.core.extensions.widgets.ViewExtKt.clicks
import ua.com.wl.dongustavo.R
import ua.com.wl.utils.CoroutineDispatchers

@Injectable
class PreOrdersFragment : BaseBindingFragment<FragmentPreOrdersBinding, PreOrdersFragmentVM>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The pre-order id is passed under "pre_order_id". If no nav controller is found at
     * purchasesFragment, the safe call makes the tap do nothing.
     */
    @JvmField val adapter = PreOrdersAdapter().apply {
        onPreOrderClick = { preOrder ->
            this@PreOrdersFragment.findNavControllerAt(R.id.purchasesFragment)?.navigate(
                R.id.preOrder,
                Bundle().apply { putInt("pre_order_id", preOrder.id) }
            )
        }
    }

    @JvmField var isFirstStart: Boolean = true

    @JvmField var isFirstLoad: Boolean = true

    override fun getLayoutResId(): Int {
        return R.layout.fragment_pre_orders
    }

    override fun getViewModelId(): Int {
        return 8
    }

    override fun createViewModel(bundle: Bundle?, binding: FragmentPreOrdersBinding): PreOrdersFragmentVM {
        return ViewModelProvider(this, viewModelFactory).get(PreOrdersFragmentVM::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no activity or intent this stores null, and the check further down then skips
        // loading the orders.
        viewModel?.isLoading?.value = activity?.intent?.getBooleanExtra("LOGIN_WITHOUT_REGISTRATION", false)
        binding?.swipeRefresh?.setOnRefreshListener {
            adapter.refreshAdapter()
        }

        binding?.loginStub?.logInButton?.let { clicks(it, clickInterval(1), 0L, false, lifecycleScope, { _, _ ->
            lifecycleScope.launch {
                viewModel?.signOut()
            }
        }, 6) }

        // Setup runs only for a new binding, so a restored binding never gets a second observer or
        // collector.
        if (!isBindingRestored) {
            binding?.recycler?.adapter = adapter.withLoadStateFooter(LoadStateFooterAdapter())

            adapter.loadStateLiveData(lifecycleScope).observe(this, {
                viewModel?.listIsEmpty?.value = adapter.isEmpty()
            })

            if (viewModel?.isLoading?.value == false) {
                // Pages are collected off the main thread and switched back to main before
                // submitData, which the paging adapter expects.
                lifecycleScope.launch(CoroutineDispatchers.ioDispatcher) {
                    viewModel?.orders?.collectWith { pagingData ->
                        withContext(CoroutineDispatchers.mainDispatcher.immediate) {
                            adapter.submitData(pagingData)
                        }
                    }
                }
            }
        }
    }

    /**
     * The refresh is launched in the lifecycle scope, so it is cancelled if the fragment's
     * lifecycle ends first.
     */
    private fun PreOrdersAdapter.refreshAdapter() {
        lifecycleScope.launch {
            awaitRefresh()
        }
    }

    companion object {
        const val DEFAULT_PAGE_INDEX = 0
    }

}
