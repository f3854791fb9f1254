/*
 * Shows one promotion with its image, HTML description and a paged list of offers whose pre-order
 * counts can be changed. The view model is built from the navigation arguments through an injected
 * factory. onViewCreated wires refresh, offer callbacks and cart visibility, and attaches the
 * adapters and promotion observer only when the binding is new. Each promotion emission flows
 * through onPromotionChanged, which fills the image and description and, for non-receipt types,
 * restarts collection of the offers paging flow into offersAdapter. The info callback can also
 * show a one-off work schedule warning when the business has delivery configured.
 */
package ua.com.wl.presentation.screens.promotion

import promotions.Promotion
import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import app.helpers.AppUtils
import injection.Injectable
import app.ui.BaseBindingFragment
import app.dates.SdkVersion
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import app.state.PagingUiState
import app.viewmodel.SignUpViewModelFactories
import binding.FragmentPromotionBinding
import com.afollestad.materialdialogs.MaterialDialog
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.currentBackStackEntry
import navigation.findNavControllerOrNull
import navigation.destinationLabel
import screen.ScreenLiveDataSource
import toolbar.ScreenToolbarOwner
import toolbar.ToolbarContent
import toolbar.ToolbarContentHost
import toolbar.toolbarContent
import shop.schedule.WorkScheduleStatus
import ua.com.wl.core.ObserverDispatcher
import ua.com.wl.core.extensions.paging.loadStateLiveData
import ua.com.wl.dlp.data.api.responses.embedded.promotion.PromotionTypeEnum
import ua.com.wl.dlp.data.store.proto.BusinessData
import ua.com.wl.dlp.data.store.proto.WarnScheduleDataStore
import ua.com.wl.dongustavo.R
import ua.com.wl.presentation.screens.offers.OffersAdapter
import ua.com.wl.presentation.views.adapters.HtmlContentAdapter
import ua.com.wl.utils.CoroutineDispatchers
import ua.com.wl.utils.ScaleType
import ua.com.wl.utils.createWarningDialog
import ua.com.wl.utils.loadImage

/**
 * Also supplies toolbar content and a cart visibility stream, which liveData derives from the cart
 * summary.
 */
@Injectable
class PromotionFragment : BaseBindingFragment<FragmentPromotionBinding, PromotionFragmentVM>(), ToolbarContentHost, ScreenToolbarOwner, ScreenLiveDataSource {

    companion object {
        const val defaultPosition = 0
    }

    /**
     * Resolved lazily and read through getNavArgs, so the arguments are parsed only on first use.
     */
    private val navArgsLazy = navArgs<PromotionFragmentArgs>()

    @Inject
    lateinit var viewModelFactories: SignUpViewModelFactories

    @Inject
    lateinit var warnScheduleDataStore: WarnScheduleDataStore

    @Inject
    lateinit var offersAdapter: OffersAdapter

    @Inject
    lateinit var analytics: AnalyticsTracker

    /**
     * Kept so a new warning can cancel the one already on screen.
     */
    private var warningDialog: MaterialDialog? = null

    /**
     * Holds the running offers collection so a later promotion emission can cancel it before
     * starting another; otherwise two collectors would submit data to the same adapter.
     */
    private var offersJob: Job? = null

    /**
     * Renders the promotion description; link taps call requireContext, so they only work while
     * the fragment is attached.
     */
    private val shopAdapter = HtmlContentAdapter().apply {
        linkListener =
            object : HtmlContentAdapter.OnLinkClickListener {
                override fun onLinkClick(url: String) {
                    AppUtils.openUrl(requireContext(), url)
                }
            }
    }

    private var isFirstAttach = true
    @JvmField var syncState = false
    @JvmField var scrollToTop = false
    private var isAttachPending = true

    override fun getLayoutResId() = R.layout.fragment_promotion

    override fun getViewModelId(): Int = 8

    /**
     * Taken straight from the navigation arguments.
     */
    override fun isCartEnabled(): Boolean = getNavArgs().isCartEnabled

    override fun createViewModel(
        savedInstanceState: Bundle?,
        binding: FragmentPromotionBinding?
    ): PromotionFragmentVM {
        // ViewModelProvider returns any instance already stored for this fragment, so the argument
        // bundle only takes effect when the view model is first created.
        return ViewModelProvider(
            this,
            viewModelFactories.createFactory(
                Bundle().apply {
                    putInt("promotion_id", getNavArgs().promotionId)
                    putInt("shop_id", getNavArgs().shopId)
                    putBoolean("is_cart_enabled", getNavArgs().isCartEnabled)
                    putBoolean("is_pre_order_allowed", getNavArgs().isPreOrderAllowed)
                }
            )
        ).get(PromotionFragmentVM::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as FragmentPromotionBinding?)?.swipeRefresh?.apply {
            setOnRefreshListener(PromotionRefreshListener(this@PromotionFragment))
        }
        // Opens the offer screen with the offer id plus this screen's shop id and cart flags; if
        // no controller is found, the tap does nothing.
        offersAdapter.onOfferClick = { offer ->
            val controller = findNavControllerOrNull(R.id.promotionFragment)
            controller?.navigate(
                R.id.offer,
                Bundle().apply {
                    putInt("offer_id", offer.id)
                    putInt("shop_id", getNavArgs().shopId)
                    putBoolean("is_cart_enabled", getNavArgs().isCartEnabled)
                    putBoolean("is_pre_order_allowed", getNavArgs().isPreOrderAllowed)
                }
            )
        }
        // Registers a fresh observer for business data on each tap, then increments the pre-order
        // counter; analytics is recorded only when offer.sequence is 0.
        offersAdapter.onOfferInfoClick = { offer ->
            val viewModel = viewModel as PromotionFragmentVM?

            val configObserver: Observer<BusinessData> = object : Observer<BusinessData> {
                override fun onChanged(value: BusinessData) {
                // Removing itself on the first value makes the observer one-shot, so later
                // business data updates do not re-run the warning check.
                viewModel?.businessData?.removeObserver(this)
                if (value.deliveryConfig) {
                    // Each step can stop early: no shop, a status that is not Warning, or the
                    // store saying not to warn for this shop id all end the coroutine without
                    // showing a dialog.
                    lifecycleScope.launch {
                        val shop = (this@PromotionFragment.viewModel as PromotionFragmentVM?)?.fetchShop()
                            ?: return@launch
                        val workScheduleStatus = SdkVersion.getWorkScheduleStatus(shop, null, null)

                        if (workScheduleStatus !is WorkScheduleStatus.Warning) return@launch

                        val shouldShow = warnScheduleDataStore.shouldWarn(shop.id)
                        if (!shouldShow) return@launch

                        // The store refresh runs on the IO dispatcher and finishes before the
                        // dialog is built.
                        withContext(CoroutineDispatchers.ioDispatcher) { warnScheduleDataStore.refreshSchedule(shop.id) }

                        warningDialog?.cancel()
                        warningDialog = requireContext().createWarningDialog(
                            title = getString(R.string.work_schedule_warning),
                            message = getString(R.string.work_schedule_message, SdkVersion.getWorkScheduleMessage(shop, requireContext())),
                            withCancelButton = false,
                            withNeutralButton = false,
                            closeText = getString(R.string.action_close)
                        )
                    }
                }
                }
            }
            viewModel?.businessData?.observe(viewLifecycleOwner, configObserver)
            (this.viewModel as PromotionFragmentVM?)?.incOfferPreOrderCounter(
                offerId = offer.id,
                offerWeight = offer.weightUnit
            )

            if (offer.sequence == 0) {
                analytics.trackPreOrderIncrement(offerId = offer.id, offerName = offer.name.orEmpty())
            }
        }
        // Decrements the pre-order counter; analytics is recorded only when offer.sequence is 1.
        offersAdapter.onOfferShopClick = { offer ->
            (viewModel as PromotionFragmentVM?)?.decOfferPreOrderCounter(
                offerId = offer.id, offerWeight = offer.weightUnit
            )

            if (offer.sequence == 1) {
                analytics.trackPreOrderDecrement(offerId = offer.id, offerName = offer.name.orEmpty())
            }
        }
        // If the view model or its cart interactor is missing, liveData returns null and nothing
        // is observed.
        liveData()?.observe(
            viewLifecycleOwner,
            PromotionVisibilityObserver(this)
        )
        // These observers use the fragment itself as owner, not the view, so registering them
        // again on a restored binding would add duplicates.
        if (!isBindingRestored) {
            (binding as FragmentPromotionBinding?)?.shopList?.adapter = shopAdapter
            (binding as FragmentPromotionBinding?)?.offersList?.adapter = offersAdapter

            // Pairs each load state with the current item count to build a PagingUiState for the
            // screen.
            offersAdapter.loadStateLiveData(lifecycleScope).map { PagingUiState.of(it, offersAdapter.itemCount) }
                .observe(
                    this,
                    ObserverDispatcher(this, 18)
                )

            (viewModel as PromotionFragmentVM?)?.promotion?.observe(this) { promotion -> onPromotionChanged(promotion) }
        }
    }

    /**
     * Null promotions are ignored and leave the current content as it is.
     */
    fun onPromotionChanged(promotion: Promotion?) {
                if (promotion != null) {
                    (binding as FragmentPromotionBinding?)?.promotionImage?.let { imageView ->
                        loadImage(
                            imageView, promotion.image,
                            error = null,
                            placeholder = null,
                            scaleType = ScaleType.CENTER_CROP,
                            onReady = { resource, _ -> imageView.setImageDrawable(resource) }
                        )
                    }
                    shopAdapter.setContent(promotion.description)
                    // Receipt-based promotions have no offers list to load
                    if (promotion.type != PromotionTypeEnum.RECEIPT_DISCOUNT &&
                        promotion.type != PromotionTypeEnum.RECEIPT_CASH_BACK
                    ) {
                        // Cancelling first means only the latest promotion's offers reach the
                        // adapter.
                        offersJob?.cancel()
                        offersJob = lifecycleScope.launch {
                            (viewModel as PromotionFragmentVM?)?.offers?.collectLatest { pagingData ->
                                offersAdapter.submitData(pagingData)
                            }
                        }
                    }
                }
            }

    /**
     * Maps each cart summary to whether it has any offers.
     */
    override fun liveData() = (viewModel as PromotionFragmentVM?)?.cartInteractor?.observeSummary()?.asLiveData()?.map { it.hasOffers() }

    /**
     * Shows a back icon, uses the current back stack entry's destination label as the title and
     * navigates up on tap.
     */
    override fun getToolbarContent(): ToolbarContent = toolbarContent {
            navigationIcon { R.drawable.ic_nav_back }
            title { currentBackStackEntry?.destinationLabel }
            onNavigationClick {
                View.OnClickListener {
                    NavHostFragment.findNavController(this@PromotionFragment).navigateUp()
                }
            }
        }

    /**
     * Exposes the offers adapter so code outside this fragment can reach the paging list.
     */
    fun getPagingAdapter() = offersAdapter

    private fun getNavArgs(): PromotionFragmentArgs {
        return navArgsLazy.value
    }
}
