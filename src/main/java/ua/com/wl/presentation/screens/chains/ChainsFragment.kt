/*
 * Shows a paged list of chains with pull-to-refresh and a load-state footer. Chain data is
 * collected off the main thread and handed to the adapter on the main dispatcher. Tapping a row
 * opens that chain's screen. Tapping its info button observes the chain's shops through
 * ChainsListObserver, which gets this fragment and the chain id. selectChain runs the view model's
 * chain selection, then navigates according to how many shops were passed in.
 * navArgs.navBackSupported controls both the toolbar close icon and whether back presses leave the
 * screen.
 */
package ua.com.wl.presentation.screens.chains

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.PagingData
import injection.Injectable
import app.model.Chain
import app.model.Shop
import navigation.findNavControllerOrNull
import loadstate.LoadStateFooterAdapter
import toolbar.ScreenToolbarOwner
import toolbar.ToolbarContent
import toolbar.ToolbarContentHost
import toolbar.toolbarContent
import app.ui.BaseBindingFragment
import binding.ChainsFragmentBinding
import com.afollestad.materialdialogs.MaterialDialog
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.com.wl.core.extensions.paging.awaitRefresh
import ua.com.wl.core.extensions.paging.loadStates
import ua.com.wl.dongustavo.R
import ua.com.wl.presentation.screens.article.ScreenObserver
import ua.com.wl.utils.CoroutineDispatchers

@Injectable
class ChainsFragment : BaseBindingFragment<ChainsFragmentBinding, ChainsFragmentVM>(), ToolbarContentHost,
    ScreenToolbarOwner {

    companion object {
        const val DEFAULT_CHAIN_ID = 0
    }

    override fun getViewModelId(): Int = 8
    override fun getLayoutResId(): Int = R.layout.fragment_chains
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun createViewModel(
        savedInstanceState: Bundle?,
        binding: ChainsFragmentBinding?
    ): ChainsFragmentVM {
        return ViewModelProvider(this, viewModelFactory)
            .get(ChainsFragmentVM::class.java)
    }

    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        logo {
            R.drawable.ic_app_logo_toolbar
        }
        // The close icon and its pop-back click are added only when the arguments allow going
        // back, so otherwise the toolbar shows just the logo.
        if (navArgs.navBackSupported) {
            navigationIcon {
                R.drawable.ic_nav_close
            }
            navigationClick {
                View.OnClickListener {
                    findNavController().popBackStack()
                }
            }
        }
    }

    private val navArgs: ChainsFragmentArgs by navArgs()

    @JvmField
    val pagingAdapter = ChainsAdapter().apply {
        // The row click navigates only when findNavControllerOrNull returns a controller, and it
        // passes the clicked chain's id under "chain_id".
        onItemClickListener = {
            findNavControllerOrNull(R.id.chainsFragment)?.navigate(
                R.id.chain, bundleOf(
                    "chain_id" to it.id
                )
            )
        }
        onInfoClickListener = { chain ->
            onItemClickHandler(chain.id)
        }
    }

    @JvmField
    var job: Job? = null
    @JvmField
    var dialog: MaterialDialog? = null
    @JvmField
    var shouldLoadOnStart = true
    @JvmField
    var shouldRefreshOnStart = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is bound to this fragment's lifecycle and is always enabled. When back
        // navigation is not supported, the press is consumed and nothing happens, so the user
        // cannot leave this screen with back.
        activity?.onBackPressedDispatcher?.addCallback(this) {
            if (navArgs.navBackSupported) {
                findNavController().popBackStack()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.swipeRefresh?.setOnRefreshListener { refreshChains() }
        // Adapter setup, load-state observation and data collection run only for a fresh binding.
        // A restored binding keeps its adapter, so repeating this would attach a second collector.
        if (!isBindingRestored) {
            binding?.recyclerView?.adapter = pagingAdapter.withLoadStateFooter(LoadStateFooterAdapter())
            pagingAdapter.loadStates(lifecycleScope).observe(this, ScreenObserver(this, 7))
            lifecycleScope.launch(CoroutineDispatchers.ioDispatcher) {
                // collectLatest cancels the previous submission when newer paging data arrives,
                // because submitData suspends for as long as that generation is active.
                viewModel?.chains?.collectLatest { pagingData ->
                    submitPagingData(pagingData)
                }
            }
        }
    }

    private fun refreshChains() {
        // The refresh runs in lifecycleScope, so leaving the fragment cancels it.
        lifecycleScope.launch {
            pagingAdapter.awaitRefresh()
        }
    }

    // Loads the chain's shops, then selects the chain and leaves for the shop selection
    private fun onItemClickHandler(chainId: Int) {
        viewModel?.chainShops(chainId)?.asLiveData()?.observe(viewLifecycleOwner, ChainsListObserver(this, chainId))
    }

    fun selectChain(chainId: Int, shops: List<Shop>): Job =
            lifecycleScope.launch {
                // Navigation waits for onChainClick to finish and runs whether the job completes
                // normally or with an error, but not when the job is cancelled.
                viewModel?.onChainClick(chainId)
            }.also { it.invokeOnCompletion { error ->
                if (error !is CancellationException) onShopsError(shops, error)
            } }

    private suspend fun submitPagingData(pagingData: PagingData<Chain>) {
        // submitData must run on the main thread. The immediate dispatcher skips a redispatch when
        // the caller is already on main.
        withContext(CoroutineDispatchers.mainDispatcher.immediate) {
            pagingAdapter.submitData(pagingData)
        }
    }

    private fun navigateAfterShops(shops: List<Shop>) {
        // With one shop, for example, this pops back past the chain list. With two or more, it
        // opens shop selection with back navigation disabled.
        if (shops.size == 1) {
            findNavControllerOrNull(R.id.chainsFragment)?.popBackStack()
        } else {
            findNavControllerOrNull(R.id.chainsFragment)?.navigate(
                R.id.action_global_select_shop, bundleOf(
                    "nav_back_supported" to false
                )
            )
        }
    }

    private fun onShopsError(shops: List<Shop>, error: Throwable?) {
        // Completion handlers can run on whichever thread finished the job, so navigation is
        // posted to the UI thread.
        activity?.runOnUiThread {
            navigateAfterShops(shops)
        }
    }
}
