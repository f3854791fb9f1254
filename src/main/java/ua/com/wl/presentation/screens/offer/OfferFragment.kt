/*
 * Shows one offer: its HTML content, a list of related promotions and pre-order counter buttons,
 * with a view model built from the navigation arguments. The view model's network flag, offer data
 * and UI state are observed through helper observer classes, and clicks write actions back into
 * the view model. The offer and UI-state observers and the adapters are registered only on a fresh
 * binding, with the fragment as lifecycle owner. The network observer is registered on every view
 * creation, with the view lifecycle as owner. An increment click attaches a business-data
 * observer, which may look up the shop's work schedule and show a warning dialog when the data
 * store says one is required.
 */
package ua.com.wl.presentation.screens.offer

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.PagingData
import injection.Injectable
import app.ui.BaseBindingFragment
import binding.OfferFragmentBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.request.transition.Transition
import toolbar.toolbarContent
import app.dates.SdkVersion
import app.viewmodel.SignUpViewModelFactories
import app.helpers.AppUtils
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.currentBackStackEntry
import navigation.destinationLabel
import navigation.findNavControllerOrNull
import app.dto.promotion.PromotionDto as PromoItem
import shop.schedule.WorkScheduleStatus
import app.state.ProjectActionState
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.dlp.data.store.proto.ShopDetails
import ua.com.wl.dlp.data.store.proto.WarnScheduleDataStore
import ua.com.wl.dongustavo.R
import ua.com.wl.presentation.views.adapters.HtmlContentAdapter
import ua.com.wl.utils.CoroutineDispatchers
import ua.com.wl.utils.DialogFactory
import ui.CartEnabledHost
import toolbar.ToolbarContent
import toolbar.ToolbarContentHost

@Injectable
internal class OfferFragment :
    BaseBindingFragment<OfferFragmentBinding, OfferFragmentVM>(), ToolbarContentHost, CartEnabledHost {

    @Inject
    lateinit var viewModelFactories: SignUpViewModelFactories

    @Inject
    lateinit var warnScheduleDataStore: WarnScheduleDataStore

    /**
     * Holds the last warning dialog so that checkShopWorkSchedule can dismiss it before opening a
     * new one, keeping only one on screen.
     */
    @JvmField
    var scheduleDialog: MaterialDialog? = null
    /**
     * One toast is reused so that repeated offline taps replace its text instead of stacking
     * toasts; onDestroyView cancels it.
     */
    private var toast: Toast? = null

    private val navArgs: OfferFragmentArgs by navArgs()

    /**
     * A single observer instance lets the increment click remove its earlier registration before
     * adding it again.
     */
    private val businessDataObserver = Observer<ShopDetails> { details -> checkShopWorkSchedule(details) }

    @JvmField
    val offersAdapter = HtmlContentAdapter().apply {
        // Link taps go through requireContext, so they only work while the fragment is attached.
        linkListener = HtmlContentAdapter.OnLinkClickListener { link -> AppUtils.openUrl(requireContext(), link) }
    }

    private val promotionsAdapter = OfferPromosAdapter().apply {
        // Destructuring takes the first component of the promotion item; the `!!` below throws if
        // that id is null.
        onItemClick = { (id) ->
            findNavControllerOrNull(R.id.offerFragment)?.navigate(
                R.id.promotion,
                Bundle().apply {
                    // The promotion screen gets this screen's shop id and cart and pre-order flags
                    // unchanged from the navigation arguments.
                    putInt("promotion_id", id!!)
                    putInt("shop_id", navArgs.shopId)
                    putBoolean("is_cart_enabled", navArgs.isCartEnabled)
                    putBoolean("is_pre_order_allowed", navArgs.isPreOrderAllowed)
                }
            )
        }
    }

    override fun isCartEnabled(): Boolean = navArgs.isCartEnabled

    /**
     * The navigation arguments are copied into a bundle for the factory; ViewModelProvider keys
     * the view model to this fragment, so the same instance is returned while the fragment lives.
     */
    override fun createViewModel(savedInstanceState: Bundle?, binding: OfferFragmentBinding): OfferFragmentVM = viewModelFactories.createFactory(
        with(navArgs) {
            Bundle().apply {
                putInt("offer_id", offerId)
                putInt("shop_id", shopId)
                putBoolean("is_cart_enabled", isCartEnabled)
                putBoolean("is_pre_order_allowed", isPreOrderAllowed)
            }
        }
    ).let { ViewModelProvider(this, it).get(OfferFragmentVM::class.java) }

    override fun onStart() {
        super.onStart()
        // Posting Refresh on every start reloads the data whenever the screen becomes visible
        // again, not only on first creation.
        viewModel?.actions?.value = ProjectActionState.Refresh
    }

    fun dismissScheduleDialog() {
        scheduleDialog?.dismiss()
    }

    override fun onDestroyView() {
        toast?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The loading value is false when the intent lacks the extra, and null when there is no
        // activity.
        viewModel?.loading?.value = activity?.intent?.getBooleanExtra("LOGIN_WITHOUT_REGISTRATION", false)

        binding?.swipeRefresh?.setOnRefreshListener { viewModel?.actions?.value = ProjectActionState.Refresh }

        binding?.incrementPreOrderButton?.clicks(scope = lifecycleScope) {
            // Remove-then-observe leaves exactly one registration, however many times the button
            // is tapped.
            viewModel?.businessData?.removeObserver(businessDataObserver)
            viewModel?.businessData?.observe(viewLifecycleOwner, businessDataObserver)
            (viewModel as? OfferFragmentVM)?.apply {
                // If the shop id is null, the tap changes no counter.
                nullableShopId?.let { incOfferPreOrderCounter(it) }
            }
        }
        binding?.decrementPreOrderButton?.clicks(scope = lifecycleScope) {
            (viewModel as? OfferFragmentVM)?.apply {
                nullableShopId?.let { decOfferPreOrderCounter(it) }
            }
        }
        binding?.overlapLayout?.clicks(scope = lifecycleScope) {
            // Data is loaded only when the flag is exactly true; a false or not-yet-set value
            // shows the error toast.
            if (viewModel?.networkAvailable?.value == true) {
                viewModel?.actions?.value = OfferActionState.LoadData
            } else (toast ?: Toast.makeText(requireContext(), "", Toast.LENGTH_SHORT)).apply {
                setText(getString(R.string.alert_network_connection_error))
                show()
            }.also { toast = it }
        }
        viewModel?.networkAvailable?.observe(viewLifecycleOwner, OfferStateObserver(this, 1))

        // A restored binding keeps the adapters, and the observers below are tied to the
        // fragment's own lifecycle, so registering them again would duplicate every update.
        if (!isBindingRestored) {
            binding?.apply {
                contentRecyclerView.adapter = offersAdapter
                recyclerView.adapter = promotionsAdapter
            }

            viewModel?.offer?.observe(this, OfferStateObserver(this, 0))
            viewModel?.uiState?.observe(this, OfferDialogObserver(this, 1))
            // The offer data is observed a second time, solely to feed the promotions list.
            viewModel?.offer?.observe(this, OfferPromosObserver(this))
        }
    }

    @LayoutRes
    override fun getLayoutResId(): Int = R.layout.fragment_offer

    // Data-binding variable id of the view model
    override fun getViewModelId(): Int = 8

    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        navigationIcon { R.drawable.ic_nav_back }
        title { currentBackStackEntry?.destinationLabel }
        navigationClickListener { View.OnClickListener { findNavController().navigateUp() } }
    }

    fun checkShopWorkSchedule(details: ShopDetails) {
        // Runs only when the delivery flag is set; launching in lifecycleScope cancels the work if
        // the fragment is destroyed.
        if (details.deliveryConfig) lifecycleScope.launch {
            (viewModel as? OfferFragmentVM)?.apply {
                fetchShop()?.also { shop ->
                    val workScheduleStatus = SdkVersion.getWorkScheduleStatus(shop, null, null)
                    if (workScheduleStatus is WorkScheduleStatus.Warning) {
                        if (warnScheduleDataStore.isWarnRequired(shop.id)) {
                            // The schedule fetch runs on the IO dispatcher, then resumes on the
                            // scope's dispatcher to build the dialog.
                            withContext(CoroutineDispatchers.ioDispatcher) {
                                warnScheduleDataStore.fetchSchedule(shop.id)
                            }
                            // The old dialog is closed before its reference is overwritten, so no
                            // dialog is left open without a reference.
                            dismissScheduleDialog()

                            scheduleDialog = DialogFactory.showMessageDialog(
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
                }
            }
        }
    }

    /**
     * Wraps the fixed list in a single PagingData page; this suspends while the adapter takes in
     * the data.
     */
    suspend fun submitPromos(promos: List<PromoItem>) = promotionsAdapter.submitData(
        PagingData.from(promos)
    )

    /**
     * Image-load callback that sets the loaded drawable directly on the view and does nothing with
     * the transition.
     */
    class ImageLoadCallback(private val imageView: AppCompatImageView) :
        (Drawable, Transition<in Drawable>?) -> Unit {

        override fun invoke(resource: Drawable, transition: Transition<in Drawable>?) {
            imageView.setImageDrawable(resource)
        }
    }
}
