/*
 * Shows a paged transaction history: the view model's paging flow is submitted to a list adapter,
 * whose load states drive a screen observer, and swipe-to-refresh waits for the adapter to reload.
 * Tapping a donation that carries a social project opens that project's detail screen. List setup
 * runs only for a fresh binding, so the list pieces are attached once per binding.
 */
package ua.com.wl.presentation.screens.history.transactions

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import binding.FragmentTransactionsHistoryBinding
import decoration.SeparatorItemDecoration
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import injection.Injectable
import javax.inject.Inject
import androidx.lifecycle.map
import app.state.PagingUiState
import loadstate.LoadStateFooterAdapter
import navigation.destinationLabel
import navigation.findNavControllerOrNull
import toolbar.ToolbarContentHost
import toolbar.toolbarContent
import ua.com.wl.core.extensions.paging.awaitRefresh
import ua.com.wl.core.extensions.paging.loadStateLiveData
import ua.com.wl.dlp.data.api.responses.embedded.history.transactions.types.OperationTypeEnum
import ua.com.wl.dongustavo.R
import ua.com.wl.presentation.screens.article.ScreenObserver
import ua.com.wl.utils.CoroutineDispatchers
import app.ui.BaseBindingFragment

@Injectable
class TransactionsHistoryFragment :
    BaseBindingFragment<FragmentTransactionsHistoryBinding, TransactionsHistoryFragmentVM>(), ToolbarContentHost {

    private val adapter = TransactionsHistoryAdapter().apply {
        onItemClick = { transaction ->
            if (transaction.type == OperationTypeEnum.DONATION) {
                // Donations without a project, and all other operation types, are ignored; the
                // project id is passed under the "social_project_id" key.
                transaction.socialProject?.let { project ->
                    findNavControllerOrNull(R.id.transactionsHistoryFragment)
                            ?.navigate(R.id.socialProjectDetail, Bundle().apply { putInt("social_project_id", project.id) })
                }
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun createViewModel(savedInstanceState: Bundle?, binding: FragmentTransactionsHistoryBinding?) =
        ViewModelProvider(this, viewModelFactory).get(TransactionsHistoryFragmentVM::class.java)

    override fun getLayoutResId() = R.layout.fragment_transactions_history

    override fun getViewModelId() = 8

    override fun getToolbarContent() = toolbarContent {
        navigationIcon { R.drawable.ic_nav_back }
        title {
            // The title is the current destination's label, or null when no controller is found.
            findNavControllerOrNull()?.currentDestination?.destinationLabel
        }
        menu { R.menu.menu_balance }
        navigationClick { View.OnClickListener { findNavController().navigateUp() } }
        menuItemIds { +R.id.menu_item_balance }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachListeners()

        // A restored binding already carries the decoration, adapter and observers, so repeating
        // this would add a second separator decoration and duplicate collectors.
        if (!isBindingRestored) {
            binding?.recyclerView?.addItemDecoration(
                SeparatorItemDecoration(binding!!.recyclerView, resources.getDimension(R.dimen.unit_dp_16), true) { i ->
                    adapter.getItemViewType(i) == R.layout.item_list_separator_date
                }
            )

            // The list gets the concatenated adapter with the load-state footer, not the bare one.
            binding?.recyclerView?.adapter = adapter.withLoadStateFooter(LoadStateFooterAdapter())

            // Each load state is paired with the current item count, so an empty result can be
            // told apart from a filled list.
            adapter.loadStateLiveData(lifecycleScope).map { PagingUiState.of(it, adapter.itemCount) }
                .observe(this, ScreenObserver(this, 12))

            // Collection starts on the IO dispatcher, but each submit switches to the main
            // dispatcher, and collectLatest cancels an unfinished submit when newer paging data
            // arrives.
            lifecycleScope.launch(CoroutineDispatchers.ioDispatcher) {
                viewModel?.pagingDataFlow?.collectLatest { pagingData ->
                    withContext(CoroutineDispatchers.mainDispatcher.immediate) { adapter.submitData(pagingData) }
                }
            }
        }
    }

    private fun attachListeners() {
        binding?.swipeRefresh?.setOnRefreshListener {
            // The coroutine suspends until the adapter's refresh completes.
            lifecycleScope.launch {
                adapter.awaitRefresh()
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
