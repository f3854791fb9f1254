/*
 * Shows a paged list of novelty offers for the current shop, with pull-to-refresh, a load-state
 * footer and a toolbar with a back arrow. Paging data flows from the view model's shopOffers into
 * OffersAdapter, and the adapter's refresh state drives the swipe spinner. Adapter callbacks
 * either navigate to an offer screen or change pre-order counters in the view model, with matching
 * analytics events. Adding a pre-order also checks the shop's work schedule and can show a warning
 * dialog, which the data store limits per shop id.
 */
package ua.com.wl.presentation.screens.offers.novelty

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.ui.BaseBindingFragment
import app.dates.SdkVersion
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.facebook.internal.e_2
import binding.FragmentNoveltyOffersBinding
import injection.Injectable
import javax.inject.Inject
import kotlin.reflect.p_2
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import loadstate.LoadStateFooterAdapter
import navigation.destinationLabel
import navigation.findNavControllerOrNull
import navigation.navControllerAt
import offers2.Offer
import toolbar.ToolbarContent
import toolbar.toolbarContent
import screen.ToolbarHolder
import screen.UpdatesSource
import ua.com.wl.core.extensions.paging.awaitRefresh
import ua.com.wl.core.extensions.paging.loadStateLiveData
import ua.com.wl.dlp.data.store.proto.WarnScheduleDataStore
import ua.com.wl.dongustavo.R
import ua.com.wl.presentation.screens.offers.OffersAdapter
import ua.com.wl.utils.AppDispatchers
import ua.com.wl.utils.showAlertDialog
import shop.schedule.WorkScheduleStatus

@Injectable
class NoveltyOffersFragment : BaseBindingFragment<FragmentNoveltyOffersBinding, NoveltyOffersFragmentVM>(), ToolbarHolder, UpdatesSource {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var adapter: OffersAdapter

    @Inject
    lateinit var warnScheduleDataStore: WarnScheduleDataStore

    @Inject
    lateinit var analytics: AnalyticsTracker

    /**
     * The title is read from the current destination's label and is null when no nav controller is
     * found; the back arrow navigates up.
     */
    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        navigationIcon { R.drawable.ic_nav_back }
        title { findNavControllerOrNull()?.currentDestination?.destinationLabel }
        navigationClick { View.OnClickListener { findNavController().navigateUp() } }
    }

    override fun createViewModel(savedInstanceState: Bundle?, binding: FragmentNoveltyOffersBinding): NoveltyOffersFragmentVM =
        ViewModelProvider(this, viewModelFactory).get(NoveltyOffersFragmentVM::class.java)

    override fun getViewModelId(): Int = 8

    override fun getLayoutResId(): Int = R.layout.fragment_novelty_offers

    private var warningDialog: MaterialDialog? = null
    @JvmField
    var firstAttach = true
    @JvmField
    var needsRefresh = true

    override fun isToolbarVisible(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The refresh runs in a coroutine because awaitRefresh suspends until the adapter finishes
        // reloading.
        binding?.refreshLayout?.setOnRefreshListener {
            p_2.R(this).launch {
                adapter.awaitRefresh()
            }
        }
        // Each emission from updates() reloads the list from the first page.
        updates()?.observe(viewLifecycleOwner) {
            adapter.refresh()
        }
        adapter.onOfferClick = { offer -> onOfferClick(offer) }
        adapter.onOfferInfoClick = { offer -> onOfferInfoClick(offer) }
        adapter.onOfferShopClick = { offer -> onOfferShopClick(offer) }
        // Attaching the adapter and the observers only when the binding is not restored keeps them
        // from being registered twice, because these observers are tied to the fragment rather
        // than the view lifecycle.
        if (!isBindingRestored) {
            // PREVENT_WHEN_EMPTY holds back scroll-state restoration until the adapter has items,
            // so a saved position is not lost on an empty list.
            adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            binding?.recyclerView?.adapter = adapter.withLoadStateFooter(LoadStateFooterAdapter())
            // The spinner shows only while the refresh load state is Loading; appends are shown by
            // the footer instead.
            adapter.loadStateLiveData(p_2.N(this)).map { it.refresh is LoadState.Loading }.observe(this) { isRefreshing ->
                binding?.refreshLayout?.isRefreshing = isRefreshing
            }
            observeViewModel()
        }
    }

    private fun checkShopWorkSchedule() {
        p_2.R(this).launch {
            val shop = viewModel?.fetchShop()
            val status = shop?.let { SdkVersion.getWorkScheduleStatus(it, null, null) }
            // A warning is shown only when a shop was fetched and its status is NotWorking, and
            // only if the data store says this shop id should still be warned.
            if (shop == null || status !is WorkScheduleStatus.NotWorking) return@launch
            if (!warnScheduleDataStore.shouldWarn(shop.id)) return@launch
            // The shop is marked as warned on the IO dispatcher before the dialog opens.
            withContext(AppDispatchers.io) {
                warnScheduleDataStore.markWarned(shop.id)
            }
            // Any earlier dialog is dismissed so that only one warning stays on screen.
            warningDialog?.dismiss()
            val context = requireContext()
            warningDialog = showAlertDialog(
                context,
                getString(R.string.work_schedule_warning),
                getString(R.string.work_schedule_message, SdkVersion.getWorkScheduleMessage(shop, requireContext())),
                false,
                false,
                negativeButtonText = getString(R.string.action_close)
            )
        }
    }

    private fun observeViewModel() {
        e_2.G(this).launch(AppDispatchers.io) {
            // collectLatest cancels an unfinished submitData when newer PagingData arrives, and
            // submitData is switched to the main dispatcher.
            viewModel?.shopOffers?.collectLatest { pagingData ->
                withContext(AppDispatchers.main.immediate) {
                    adapter.submitData(pagingData)
                }
            }
        }
    }

    private fun onOfferClick(offer: Offer) {
        e_2.G(this).launchWhenResumed {
            // If no nav controller is found for this destination, the tap is dropped.
            val navController = navControllerAt(R.id.noveltyOffersFragment) ?: return@launchWhenResumed
            val offerId = offer.id
            // When no shop can be fetched, shop id 0 is passed.
            val shopId = viewModel?.fetchShop()?.id ?: 0
            navController.navigate(
                R.id.offer,
                Bundle().apply {
                    putInt("offer_id", offerId)
                    putInt("shop_id", shopId)
                    putBoolean("is_cart_enabled", true)
                    putBoolean("is_pre_order_allowed", true)
                }
            )
        }
    }

    private fun onOfferInfoClick(offer: Offer) {
        checkShopWorkSchedule()
        viewModel?.incOfferPreOrderCounter(offer.id, offer.weightUnit)
        // The added event is tracked only when sequence is 0 at click time; for example, a click
        // at sequence 2 still increments the counter but sends no event.
        if (offer.sequence == 0) {
            analytics.trackPreOrderAdded(offer.id, offer.name.orEmpty())
        }
    }

    private fun onOfferShopClick(offer: Offer) {
        viewModel?.decOfferPreOrderCounter(offer.id, offer.weightUnit)
        // The removed event fires only when sequence is 1 at click time, while the decrement
        // happens in every case.
        if (offer.sequence == 1) {
            analytics.trackPreOrderRemoved(offer.id, offer.name.orEmpty())
        }
    }
}
