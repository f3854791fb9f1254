package ua.com.wl.presentation.screens.offers.novelty

import analytics.Analytics
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.facebook.internal.e_2
import databinding.FragmentNoveltyOffersBinding
import injection.Injectable
import javax.inject.Inject
import kotlin.reflect.p_2
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import loadstate.LoadStateFooterAdapter
import navigation.currentDestination
import navigation.navControllerAt
import navigation.titleText
import offers2.Offer
import schedule.workScheduleStatus
import screen.ToolbarContent
import screen.ToolbarHolder
import screen.UpdatesSource
import ua.com.wl.core.extensions.paging.configure
import ua.com.wl.core.extensions.paging.refreshingState
import ua.com.wl.core.extensions.paging.reload
import ua.com.wl.dlp.data.store.proto.WarnScheduleDataStore
import ua.com.wl.dongustavo.R
import ua.com.wl.presentation.screens.offers.OffersAdapter
import ua.com.wl.utils.AppDispatchers
import ua.com.wl.utils.showAlertDialog
import shop.schedule.WorkScheduleStatus

@Injectable
class NoveltyOffersFragment : BaseFragment<FragmentNoveltyOffersBinding, NoveltyOffersFragmentVM>(), ToolbarHolder, UpdatesSource {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var adapter: OffersAdapter

    @Inject
    lateinit var warnScheduleDataStore: WarnScheduleDataStore

    @Inject
    lateinit var analytics: Analytics

    override fun getToolbarContent(): ToolbarContent = e_2.w0 {
        navigationIcon { R.drawable.ic_nav_back }
        title { currentDestination()?.titleText() }
        navigationClick { View.OnClickListener { findNavController().l() } }
    }

    override fun createViewModel(savedInstanceState: Bundle?, binding: FragmentNoveltyOffersBinding): NoveltyOffersFragmentVM =
        ViewModelProvider(this, viewModelFactory).get(NoveltyOffersFragmentVM::class.java)

    override fun getBindingVariable(): Int = 8

    override fun getLayoutId(): Int = R.layout.fragment_novelty_offers

    private var warningDialog: MaterialDialog? = null
    private var isCartEnabled = true
    private var isPreOrderAllowed = true

    override fun isToolbarVisible(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.refreshLayout?.setOnRefreshListener {
            p_2.R(this).launch {
                adapter.reload()
            }
        }
        updates()?.observe(viewLifecycleOwner) {
            adapter.refresh()
        }
        adapter.onItemClick = { offer -> onOfferClick(offer) }
        adapter.onPlusClick = { offer -> onOfferInfoClick(offer) }
        adapter.onMinusClick = { offer -> onOfferShopClick(offer) }
        // The adapter is configured, the refresh state observed and the view model collected only
        // once, not each time the view is recreated.
        if (!isInitialized) {
            adapter.configure()
            binding?.recyclerView?.adapter = adapter.withLoadStateFooter(LoadStateFooterAdapter())
            adapter.refreshingState(p_2.N(this)).observe(this) { isRefreshing ->
                binding?.refreshLayout?.isRefreshing = isRefreshing
            }
            observeViewModel()
        }
    }

    private fun checkShopWorkSchedule() {
        p_2.R(this).launch {
            val shop = viewModel?.currentShop()
            val status = shop?.workScheduleStatus()
            // A missing shop, or any status other than NotWorking, ends the check without a
            // warning.
            if (shop == null || status !is WorkScheduleStatus.NotWorking) return@launch
            // The shop is marked as warned before the dialog opens, so repeated plus taps for the
            // same shop show the warning only once.
            if (!warnScheduleDataStore.shouldWarn(shop.id)) return@launch
            withContext(AppDispatchers.io) {
                warnScheduleDataStore.markWarned(shop.id)
            }
            // Dismiss any earlier dialog so that only one warning stays open and referenced at a
            // time.
            warningDialog?.dismiss()
            val context = requireContext()
            warningDialog = showAlertDialog(
                context,
                title = getString(R.string.work_schedule_warning),
                message = getString(R.string.work_schedule_message, status.describe(requireContext())),
                false,
                false,
                negativeButtonText = getString(R.string.action_close)
            )
        }
    }

    private fun observeViewModel() {
        e_2.G(this).launch(AppDispatchers.io) {
            // collectLatest cancels a pending submitData when newer paging data arrives, because
            // submitData suspends for the life of each generation.
            viewModel?.offers?.collectLatest { pagingData ->
                withContext(AppDispatchers.main.immediate) {
                    // The adapter is only touched on the main thread.
                    adapter.submitData(pagingData)
                }
            }
        }
    }

    private fun onOfferClick(offer: Offer) {
        e_2.G(this).o {
            // When no controller is found for this destination, the tap does nothing.
            val navController = navControllerAt(R.id.noveltyOffersFragment) ?: return@o
            val offerId = offer.id
            // With no current shop, 0 is passed as the shop id.
            val shopId = viewModel?.currentShop()?.id ?: 0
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
        viewModel?.incOfferPreOrderCounter(offer.id, offer.price)
        // The count is read from the item before the increment, so 0 means this tap adds the first
        // unit and is tracked once.
        if (offer.preOrderCount == 0) {
            analytics.trackPreOrderAdded(offer.id, offer.name.orEmpty())
        }
    }

    private fun onOfferShopClick(offer: Offer) {
        viewModel?.decOfferPreOrderCounter(offer.id, offer.price)
        // A count of 1 before the decrement means this tap removes the last unit, so only that
        // removal is tracked.
        if (offer.preOrderCount == 1) {
            analytics.trackPreOrderRemoved(offer.id, offer.name.orEmpty())
        }
    }
}
