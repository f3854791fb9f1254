/*
 * Runs an offer search screen in which a SearchView in the toolbar menu writes the view model's
 * searchQuery, and the view model's paged offers reach the injected OffersAdapter only while that
 * query has at least three characters. Adapter load states are turned into a PagingUiState stored
 * on the view model. That state comes back through observeToolbarState to drive the loading flag
 * and the empty view. Adapter callbacks navigate to an offer or change pre-order counters through
 * the view model, and collapsing the search action navigates up.
 */
package ua.com.wl.presentation.screens.offers.search

import ua.com.wl.dlp.domain.exceptions.pagination.NoElementsException
import loadstate.LoadStateFooterAdapter
import analytics.AnalyticsTracker
import android.os.Bundle
import android.text.InputType
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.PagingData
import binding.SearchOffersFragmentBinding
import com.afollestad.materialdialogs.MaterialDialog
import app.dates.SdkVersion
import app.state.PagingUiState
import androidx.core.view.isVisible
import androidx.lifecycle.asLiveData
import androidx.paging.CombinedLoadStates
import injection.Injectable
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.findNavControllerOrNull
import offers2.Offer
import shop.schedule.WorkScheduleStatus
import toolbar.ToolbarContent
import toolbar.ToolbarContentHost
import screen.ToolbarHolder
import toolbar.toolbarContent
import ua.com.wl.core.extensions.paging.loadStateLiveData
import ua.com.wl.core.extensions.widgets.ViewExtKt
import ua.com.wl.dlp.data.store.proto.WarnScheduleDataStore
import ua.com.wl.dongustavo.R
import ua.com.wl.presentation.screens.offers.OffersAdapter
import ua.com.wl.utils.CoroutineDispatchers
import ua.com.wl.utils.DialogFactory
import app.ui.BaseBindingFragment
import app.viewmodel.SignUpViewModelFactories

@Injectable
class SearchOffersFragment :
    BaseBindingFragment<SearchOffersFragmentBinding, SearchOffersFragmentVM>(),
    ToolbarHolder,
    ToolbarContentHost {

    override fun getLayoutResId(): Int = R.layout.fragment_search_offers

    override fun getViewModelId(): Int = 8

    @Inject
    lateinit var viewModelFactories: SignUpViewModelFactories

    @Inject
    lateinit var adapter: OffersAdapter

    @Inject
    lateinit var warnScheduleDataStore: WarnScheduleDataStore

    @Inject
    lateinit var analytics: AnalyticsTracker

    private val args: SearchOffersFragmentArgs by navArgs()

    @JvmField var isFirstLoad: Boolean = true

    @JvmField var isFirstSearch: Boolean = true

    private var searchMenuItem: MenuItem? = null

    /**
     * Holds the coroutine that copies the view model's query into the SearchView; it is cancelled
     * before a new one starts, so a recreated menu leaves only one collector writing to the view.
     */
    private var searchQueryJob: Job? = null

    /**
     * Kept so that an open schedule warning is dismissed before another one is shown.
     */
    private var warningDialog: MaterialDialog? = null

    /**
     * The factory is built from this fragment's arguments, and the provider is scoped to the
     * fragment, so the same view model instance is returned while the fragment's store lives.
     */
    override fun createViewModel(
        savedInstanceState: Bundle?,
        binding: SearchOffersFragmentBinding?,
    ): SearchOffersFragmentVM = ViewModelProvider(
        this,
        viewModelFactories.createFactory(requireArguments())
    ).get(SearchOffersFragmentVM::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeToolbarState()?.observe(viewLifecycleOwner) { state ->
            handleToolbarStateChange(state)
        }

        // fetchShop is called inside a launched coroutine; when the view model or shop is null the
        // shop id falls back to 0, and nothing happens if no nav controller is found for
        // searchOffersFragment.
        adapter.onOfferClick = { offer ->
            lifecycleScope.launch {
                findNavControllerOrNull(R.id.searchOffersFragment)?.navigate(
                    R.id.offer,
                    bundleOf(
                        "offer_id" to offer.id,
                        "shop_id" to (viewModel?.fetchShop()?.id ?: 0),
                        "is_cart_enabled" to true,
                        "is_pre_order_allowed" to true,
                    )
                )
            }
        }
        // Increments the offer's pre-order counter straight away; the launched coroutine only
        // decides whether to show the schedule warning and does not delay the increment.
        adapter.onOfferInfoClick = { offer ->
            lifecycleScope.launch {
                val shop = viewModel?.fetchShop() ?: return@launch
                val shopPreOrderStatus = SdkVersion.getWorkScheduleStatus(shop, null, null)
                if (shopPreOrderStatus is WorkScheduleStatus.Warning && warnScheduleDataStore.isWarningRequired(shop.id)) {
                    // The warning flag is cleared on the IO dispatcher before the dialog is built,
                    // so later taps for the same shop skip the dialog until the store requires it
                    // again.
                    withContext(CoroutineDispatchers.ioDispatcher) { warnScheduleDataStore.clearWarning(shop.id) }
                    warningDialog?.dismiss()
                    warningDialog = DialogFactory.showMessageDialog(
                        requireContext(),
                        getString(R.string.work_schedule_warning),
                        getString(
                            R.string.work_schedule_message,
                            SdkVersion.getWorkScheduleMessage(shop, requireContext())
                        ),
                        false,
                        false,
                        getString(R.string.action_close), null, null, null, 0
                    )
                }
            }
            viewModel?.incOfferPreOrderCounter(offer.id, offer.weightUnit)
            if (offer.sequence == 0) {
                // Analytics records an addition only when the offer's sequence is 0 at the time of
                // the tap.
                analytics.trackPreOrderAdded(offer.id, offer.name.orEmpty())
            }
        }
        // The decrement mirrors the increment above, and the removal is tracked only when the
        // sequence is 1.
        adapter.onOfferShopClick = { offer ->
            viewModel?.decOfferPreOrderCounter(offer.id, offer.weightUnit)
            if (offer.sequence == 1) {
                analytics.trackPreOrderRemoved(offer.id, offer.name.orEmpty())
            }
        }

        // Intercepts clicks on the container
        binding?.container?.setOnClickListener { }

        // Without this, onCreateOptionsMenu is not called and the search field never appears.
        setHasOptionsMenu(true)

        // The adapter, the load-state observer and the paging collector are attached only for a
        // fresh binding, so a restored binding does not get duplicate observers or a second
        // collector.
        if (!isBindingRestored) {
            binding?.recyclerView?.adapter = adapter.withLoadStateFooter(
                footer = LoadStateFooterAdapter()
            )

            // This observes with the fragment itself rather than viewLifecycleOwner, and
            // distinctUntilChanged drops repeated equal load states.
            adapter.loadStateLiveData(lifecycleScope).distinctUntilChanged().observe(this) { loadState ->
                handleLoadState(loadState)
            }

            lifecycleScope.launch(CoroutineDispatchers.ioDispatcher) {
                // collectLatest drops work on an older PagingData when a new one arrives, and the
                // submit itself runs on the immediate main dispatcher.
                viewModel?.offersPagingData?.collectLatest { offers: PagingData<Offer> ->
                    withContext(CoroutineDispatchers.mainDispatcher.immediate) {
                        val queryLength = viewModel?.searchQuery?.value.orEmpty().length
                        // The query length is read when each page stream arrives. For example, a
                        // stream arriving while the query is "ab" is ignored, and one arriving
                        // while it is "abc" is submitted.
                        if (queryLength >= 3) {
                            adapter.submitData(offers)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        val searchItem = menu.findItem(R.id.action_offer_search)
        // The action view is expanded as soon as the menu is built, so the screen opens ready for
        // typing.
        searchItem.expandActionView()
        (searchItem.actionView as SearchView).apply {
            setQueryHint(getString(R.string.offer_search_hint))
            findViewById<View>(R.id.search_plate)?.setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.colorTransparent)
            )
            searchMenuItem = searchItem
            inputType = InputType.TYPE_CLASS_TEXT
            searchQueryJob?.cancel()
            // setQuery is called with submit false, so copying the stored query back into the view
            // does not trigger onQueryTextSubmit.
            searchQueryJob = lifecycleScope.launch {
                viewModel?.searchQuery?.collectLatest { searchQuery ->
                    setQuery(searchQuery, false)
                }
            }
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(newText: String): Boolean {
                    viewModel.apply {
                        val prevValue = this?.searchQuery?.value
                        val curValue = newText.length
                        // The branches together store the text whenever the old or the new length
                        // reaches three, as long as the text is not blank. For example, "ab"
                        // becoming "abc" stores it, and "abc" becoming "ab" stores "ab", which
                        // stops further submissions. "a" becoming "ab" leaves the stored value
                        // unchanged.
                        if (prevValue == null && curValue >= 3 && newText.trim().isNotEmpty()) {
                            this?.searchQuery?.value = newText
                        } else if ((prevValue.orEmpty().length < 3 && curValue >= 3)
                            || (prevValue.orEmpty().length >= 3 && curValue < 3)
                            || (prevValue.orEmpty().length >= 3 && curValue >= 3)
                        ) {
                            if (newText.trim().isNotEmpty()) {
                                this?.searchQuery?.value = newText
                            }
                        }

                        // An empty field clears loading and three or more characters set it; one
                        // or two characters leave the flag untouched. Both paths return false, so
                        // the SearchView keeps its default handling.
                        if (newText.isEmpty()) {
                            this?.isLoading?.value = false
                        } else if (newText.length >= 3) {
                            this?.isLoading?.value = true
                        } else {
                            return false
                        }
                        return false
                    }
                }

                override fun onQueryTextSubmit(query: String): Boolean {
                    // On submit the query is stored whatever its length or blankness, and the
                    // keyboard is then hidden.
                    viewModel?.searchQuery?.value = query
                    ViewExtKt.hideKeyboard(this@apply)
                    return false
                }
            })
        }
        searchItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean = true
            // Returning true lets the action collapse, and collapsing leaves the screen through
            // navigateUp.
            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                findNavController().navigateUp()
                return true
            }
        })
    }

    /**
     * Bridges the view model's uiState into LiveData using lifecycleScope's context, for the
     * observer in onViewCreated.
     */
    private fun observeToolbarState() = viewModel?.uiState?.asLiveData(lifecycleScope.coroutineContext)

    /** Loading shows in the VM's flag; a finished load with no rows, or the search's "no elements", shows the empty view. */
    private fun handleToolbarStateChange(state: PagingUiState) {
        viewModel?.isLoading?.value = state is PagingUiState.Loading
        binding?.emptyView?.isVisible = state is PagingUiState.Loaded && state.isEmpty() || state is PagingUiState.Failure && state.error is NoElementsException
    }

    private fun handleLoadState(loadState: CombinedLoadStates) {
        // The current item count is passed along with the load states, so PagingUiState.of can
        // tell an empty finished load from one with rows.
        viewModel?.uiState?.value = PagingUiState.of(loadState, adapter.itemCount)
    }

    /**
     * Supplies the menu that contains action_offer_search, which onCreateOptionsMenu looks up by
     * id.
     */
    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        menu { R.menu.menu_search_offers }
    }

    override fun isToolbarVisible(): Boolean = true

    companion object {
        const val defaultValue: Int = 0
    }
}
