/*
 * Builds a home screen fragment that shows four paged lists (news, promotions, novelties, social
 * projects) from its view model, a shop card, a QR card, a balance card and a reservation button.
 * onAttach captures the host as a bottom-navigation controller, and createViewModel builds the
 * view model through the injected factory. onViewCreated then wires every click to a navigation
 * destination and makes pull-to-refresh rebuild reservation slots and reload three lists. Only
 * when the binding is not restored does it install the blur, attach adapters, start paging
 * collectors and observe loading and empty states. The view model's shop, businessData and
 * loginWithoutRegistration values are read by several of these handlers.
 */
package ua.com.wl.presentation.screens.home

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import injection.Injectable as ScreenAnnotation
import app.ui.BaseBindingFragment
import app.jobs.collectWith
import com.afollestad.materialdialogs.MaterialDialog
import app.databinding.filter.FragmentHomeBinding
import eightbitlab.com.blurview.BlurAlgorithm
import eightbitlab.com.blurview.RenderEffectBlur
import eightbitlab.com.blurview.RenderScriptBlur
import javax.inject.Inject
import kotlin.reflect.p_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import navigation.findNavControllerSafely
import news.NewsArticle
import offers2.Offer
import promotions.Promotion
import charity.CharityProject as SocialProject
import timing.intervalOf
import analytics.AnalyticsTracker
import ua.com.wl.core.extensions.paging.emptyStateOf
import ua.com.wl.core.extensions.paging.loadingStateOf
import ua.com.wl.core.extensions.widgets.ViewExtKt.clicks
import ua.com.wl.dlp.data.store.proto.ShopDetails
import ua.com.wl.dlp.data.store.proto.WarnScheduleDataStore
import ua.com.wl.dongustavo.R
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.presentation.screens.offers.OffersAdapter
import ua.com.wl.presentation.screens.promotions.PromotionsAdapter
import ua.com.wl.presentation.screens.social_project.adapter.SocialProjectsAdapter
import ua.com.wl.presentation.views.adapters.ReservationTimeAdapter
import ui.BottomNavigationController
import ui.ShopChangeAware
import toolbar.ToolbarContent
import toolbar.ToolbarContentHost
import toolbar.toolbarContent

@ScreenAnnotation
class HomeFragment : BaseBindingFragment<FragmentHomeBinding, HomeFragmentVM>(), ToolbarContentHost, ShopChangeAware {

    /**
     * Used only by createViewModel to build HomeFragmentVM.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var shopStore: WarnScheduleDataStore

    @JvmField
    var materialDialogs: MaterialDialog? = null

    @Inject
    lateinit var analytics: AnalyticsTracker

    /**
     * Set in onAttach; stays null when the host context does not implement
     * BottomNavigationController.
     */
    @JvmField
    var bottomNavigationController: BottomNavigationController? = null

    /**
     * Tapping a social project opens its detail screen with the id under "social_project_id";
     * nothing happens when no nav controller is found for homeFragment.
     */
    internal val socialProjectsAdapter = SocialProjectsAdapter().apply {
        onItemClick = { socialProject: SocialProject ->
            val controller = this@HomeFragment.findNavControllerSafely(R.id.homeFragment)
            if (controller != null) {
                val socialProjectId = socialProject.id
                val bundle = Bundle()
                bundle.putInt("social_project_id", socialProjectId)
                controller.navigate(R.id.socialProjectDetailFragment, bundle)
            }
        }
    }

    /**
     * Same pattern as the social projects adapter, passing the article id as "news_item_id" to the
     * article destination.
     */
    internal val newsAdapter = NewsFeedAdapter().apply {
        onItemClick = { article: NewsArticle ->
            val controller = this@HomeFragment.findNavControllerSafely(R.id.homeFragment)
            if (controller != null) {
                val articleId = article.id
                val bundle = Bundle()
                bundle.putInt("news_item_id", articleId)
                controller.navigate(R.id.article, bundle)
            }
        }
    }

    /**
     * Unlike the two adapters above, navigation runs inside a launched coroutine, passing the id
     * as "promotion_id".
     */
    internal val promotionsAdapter = PromotionsAdapter().apply {
        onPromotionClick = { promo: Promotion ->
            p_2.N(this@HomeFragment).launch {
                val controller = this@HomeFragment.findNavControllerSafely(R.id.homeFragment)
                if (controller != null) {
                    val bundle = Bundle()
                    bundle.putInt("promotion_id", promo.id)
                    controller.navigate(R.id.promotionDetailFragment, bundle)
                }
            }
        }
    }

    @Inject
    lateinit var noveltiesAdapter: OffersAdapter

    @Inject
    lateinit var reservationTimeAdapter: ReservationTimeAdapter

    var job: Job? = null

    override fun getViewModelId(): Int {
        return 8
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_home
    }

    override fun isRootScreen(): Boolean {
        return true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast yields null instead of throwing when the context is not a
        // BottomNavigationController.
        bottomNavigationController = context as? BottomNavigationController
    }

    override fun getToolbarContent(): ToolbarContent? {
        // An empty builder block, so the screen supplies default toolbar content.
        return toolbarContent { }
    }

    override fun createViewModel(bundle: Bundle?, dataBinding: FragmentHomeBinding?): HomeFragmentVM {
        // The bundle and binding arguments are ignored; the provider is keyed to this fragment, so
        // repeated calls for the same fragment return the same HomeFragmentVM.
        return ViewModelProvider(this, viewModelFactory).get(HomeFragmentVM::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Copies the activity's flag into the view model; the observer at the end of this method
        // reads it to show or hide the balance card.
        viewModel?.loginWithoutRegistration?.value = (activity as MainActivity).loginWithoutRegistration

        // Every card and see-all link below uses the same clicks arguments and differs only in the
        // destination it navigates to.
        binding?.shopContainer?.let { clicks(it, intervalOf(1), 0L, false, p_2.R(this), { _, _ ->
            val controller = findNavControllerSafely(R.id.homeFragment)
            controller?.navigate(R.id.action_global_select_shop, Bundle())
        }, 0) }
        // The QR code is read at click time, so "image_source" is null if rank has not loaded yet.
        binding?.qrCard?.let { clicks(it, intervalOf(1), 0L, false, p_2.R(this), { _, _ ->
            findNavControllerSafely(R.id.homeFragment)?.navigate(R.id.qrCode, Bundle().apply { putString("image_source", viewModel?.rank?.value?.qrCode) })
        }, 0) }
        binding?.balanceCard?.let { clicks(it, intervalOf(1), 0L, false, p_2.R(this), { _, _ ->
            findNavControllerSafely(R.id.homeFragment)?.navigate(R.id.balance)
        }, 0) }
        binding?.newsSeeAll?.let { clicks(it, intervalOf(1), 0L, false, p_2.R(this), { _, _ ->
            findNavControllerSafely(R.id.homeFragment)?.navigate(R.id.news)
        }, 0) }
        binding?.noveltiesSeeAll?.let { clicks(it, intervalOf(1), 0L, false, p_2.R(this), { _, _ ->
            findNavControllerSafely(R.id.homeFragment)?.navigate(R.id.novelties)
        }, 0) }
        binding?.promotionsSeeAll?.let { clicks(it, intervalOf(1), 0L, false, p_2.R(this), { _, _ ->
            findNavControllerSafely(R.id.homeFragment)?.navigate(R.id.promotions)
        }, 0) }
        binding?.socialProjectsSeeAll?.let { clicks(it, intervalOf(1), 0L, false, p_2.R(this), { _, _ ->
            findNavControllerSafely(R.id.homeFragment)?.navigate(R.id.socialProjects)
        }, 0) }
        binding?.reserveButton?.let { clicks(it, intervalOf(1), 0L, false, p_2.R(this), { _, _ ->
            findNavControllerSafely(R.id.homeFragment)?.navigate(R.id.reservation)
        }, 0) }
        // The spinner started by this gesture is turned off by the loadingStateOf observer further
        // down, not inside this listener.
        binding?.swipeRefreshLayout?.setOnRefreshListener {
            // Rebuild the reservation time slots for the current shop
            val shop = viewModel?.shop?.value
            if (shop != null) {
                val adapter = reservationTimeAdapter
                adapter.items.clear()
                adapter.notifyDataSetChanged()
                // The second argument is true only when selectedDate() returns true; a null view
                // model or configurator counts as false.
                adapter.setItems(com.facebook.internal.e_2.c(shop, viewModel?.configurator?.selectedDate() == true, true), true)
                adapter.notifyDataSetChanged()
            }
            p_2.R(this).launch { newsAdapter.refresh() }
            p_2.R(this).launch { promotionsAdapter.refresh() }
            p_2.R(this).launch { noveltiesAdapter.refresh() }
        }
        noveltiesAdapter.onOfferClick = { offer: Offer ->
            p_2.R(this).launch {
                // With no nav controller the coroutine returns early and nothing is read from the
                // view model.
                val controller = findNavControllerSafely(R.id.homeFragment) ?: return@launch
                val offerId = offer.id
                // Without a selected shop the offer is opened with shop id 0
                val shopId = viewModel?.fetchShop()?.id ?: 0
                val bundle = Bundle()
                bundle.putInt("offer_id", offerId)
                bundle.putInt("shop_id", shopId)
                bundle.putBoolean("is_cart_enabled", true)
                bundle.putBoolean("is_pre_order_allowed", true)
                controller.navigate(R.id.offer, bundle)
            }
        }
        noveltiesAdapter.onPreOrderClick = { offer: Offer ->
            p_2.R(this).launch {
                // first() suspends until businessData holds a value; when the view model is null,
                // shopDetails is null and no dialog is shown.
                val shopDetails: ShopDetails? = viewModel?.businessData?.asFlow()?.first()
                // Only an explicit true opens the schedule warning; null or false skips it.
                if (shopDetails?.deliveryConfig == true) {
                    findNavControllerSafely(R.id.homeFragment)?.navigate(R.id.warnScheduleDialog)
                }
            }
            viewModel?.incOfferPreOrderCounter(offer.id, offer.weightUnit)
            if (offer.sequence == 0) {
                analytics.logAddToCart(offer.id, offer.name ?: "")
            }
        }
        noveltiesAdapter.onPreOrderRemoveClick = { offer: Offer ->
            viewModel?.decOfferPreOrderCounter(offer.id, offer.weightUnit)
        }
        // Tied to the view lifecycle, so each new view re-registers it; LiveData also delivers an
        // already-set shop on registration, which triggers an immediate refresh.
        viewModel?.shop?.observe(viewLifecycleOwner) {
            noveltiesAdapter.refresh()
            promotionsAdapter.refresh()
        }
        // A new BookingParamsListener is built for every selected time and given this fragment.
        reservationTimeAdapter.onTimeSelected = { selectedTime ->
            BookingParamsListener(this).invoke(selectedTime)
        }
        // The observers in this block are bound to the fragment, not the view lifecycle, so
        // running it again on a restored binding would add a second collector or observer for each
        // list.
        if (!isBindingRestored) {
            val decorView: View? = activity?.window?.decorView
            val rootView = binding?.root as ViewGroup
            val windowBackground: Drawable? = decorView?.background
            var algorithm: BlurAlgorithm = RenderScriptBlur(requireContext())
            // On API 31 and newer the algorithm is RenderEffectBlur; older versions keep
            // RenderScriptBlur, which is built from the context.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) algorithm = RenderEffectBlur()
            val blurView = binding?.blurView
            if (blurView != null) {
                // Replace the blur controller and configure it
                // The blur starts from the window's own background, which may be null.
                blurView.setupWith(rootView, algorithm).setFrameClearDrawable(windowBackground).setBlurRadius(3.0f)
            }
            noveltiesAdapter.itemTask = { _ -> }
            binding?.newsFeedRecyclerView?.adapter = this.newsAdapter
            binding?.promotionsRecyclerView?.adapter = this.promotionsAdapter
            binding?.noveltiesRecyclerView?.adapter = this.noveltiesAdapter
            binding?.socialProjectsRecyclerView?.adapter = this.socialProjectsAdapter
            // Each list gets its own coroutine; each collector runs independently of the others.
            p_2.R(this).launch { observeNewsPagingData() }
            p_2.R(this).launch { viewModel?.promotionsPagingData?.collectWith { submitPromotionsPagingData(it) } }
            p_2.R(this).launch { observeNoveltiesPagingData() }
            p_2.R(this).launch { viewModel?.socialProjectsPagingData?.collectWith { submitSocialProjects(it) } }
            // The reserve button is shown only when fetchShop returns a shop; a null view model
            // also hides it.
            com.facebook.internal.e_2.G(this).launch {
                val shop = viewModel?.fetchShop()
                binding?.reserveButton?.isVisible = shop != null
            }
            // The combined loading value from all four adapters is written directly to the refresh
            // spinner.
            loadingStateOf(
                newsAdapter,
                promotionsAdapter,
                noveltiesAdapter,
                socialProjectsAdapter,
                scope = p_2.N(this)
            ).observe(this) { isLoading ->
                binding?.swipeRefreshLayout?.isRefreshing = isLoading
            }
            // An empty news list hides both the list and its see-all link; the three observers
            // below apply the same rule to their own lists.
            emptyStateOf(newsAdapter, p_2.N(this)).observe(this) { isEmpty ->
                binding?.newsFeedRecyclerView?.isVisible = !isEmpty
                binding?.newsSeeAll?.isVisible = !isEmpty
            }
            emptyStateOf(noveltiesAdapter, p_2.N(this)).observe(this) { isEmpty ->
                binding?.noveltiesRecyclerView?.isVisible = !isEmpty
                binding?.noveltiesSeeAll?.isVisible = !isEmpty
            }
            emptyStateOf(promotionsAdapter, p_2.N(this)).observe(this) { isEmpty ->
                binding?.promotionsRecyclerView?.isVisible = !isEmpty
                binding?.promotionsSeeAll?.isVisible = !isEmpty
            }
            emptyStateOf(socialProjectsAdapter, p_2.N(this)).observe(this) { isEmpty ->
                binding?.socialProjectsRecyclerView?.isVisible = !isEmpty
                binding?.socialProjectsSeeAll?.isVisible = !isEmpty
            }
            // The balance card is hidden only when the flag is true; null or false keeps it
            // visible.
            viewModel?.loginWithoutRegistration?.observe(this) { isWithoutRegistration ->
                binding?.balanceCard?.isVisible = isWithoutRegistration != true
            }
        }
    }

    companion object {
        const val DEFAULT_ARG_SENTINEL = 0
    }
}
