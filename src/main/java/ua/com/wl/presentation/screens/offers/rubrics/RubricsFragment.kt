/*
 * Shows the offers screen as one tab per rubric in a ViewPager2, along with a toolbar, cart, shop
 * info, shop picker and pickup and delivery chips. onViewCreated wires the click handlers and two
 * collectors of the activity's visibility flows that drive motion layouts. On a fresh binding it
 * also adds observers on the view model's rubrics and guest flag. observeRubrics then follows the
 * view model's shop id flow and rebuilds the pager adapter and TabLayoutMediator for each shop,
 * with resetTabs clearing the previous set first. A guest flag, copied from the activity intent
 * into viewModel.loading, puts search and shop details behind a sign-up dialog.
 */
package ua.com.wl.presentation.screens.offers.rubrics

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import binding.RubricsBinding
import offers.OffersRubricResponse
import ua.com.wl.data.system.ForwardingObserver
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textview.MaterialTextView
import injection.Injectable
import navigation.findNavControllerOrNull
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import toolbar.ToolbarContent
import toolbar.ToolbarContentHost
import toolbar.toolbarContent
import ua.com.wl.archetype.core.android.view.activity.BaseActivity
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.utils.DialogFactory
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dongustavo.R
import ua.com.wl.presentation.screens.shop.ShopPreOrderDeliveryPriceAdapter
import app.ui.BaseBindingFragment

@Injectable
class RubricsFragment : BaseBindingFragment<RubricsBinding, RubricsFragmentVM>(), ToolbarContentHost{

    /**
     * Injected factory that createViewModel uses to build RubricsFragmentVM.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Kept so resetTabs can detach the mediator of the previous shop before a new one is attached.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * Collector started by observeRubrics; it is cancelled each time a new rubric list arrives, so
     * only one collector of shopIdFlow is alive.
     */
    private var rubricsJob: Job? = null
    /**
     * One adapter shared by every delivery sheet; its items are replaced each time a sheet opens.
     */
    private val shopAdapter = ShopPreOrderDeliveryPriceAdapter()
    @Inject
    lateinit var analytics: AnalyticsTracker

    override fun getLayoutResId(): Int = R.layout.fragment_rubrics
    // data binding variable id of the view model
    override fun getViewModelId(): Int = 8

    override fun createViewModel(savedInstanceState: Bundle?, binding: RubricsBinding): RubricsFragmentVM =
        ViewModelProvider(this, viewModelFactory).get(RubricsFragmentVM::class.java)

    @Inject
    lateinit var configurator: Configurator

    /**
     * The navigation slot shows a back icon when the configurator allows it and the app logo
     * otherwise.
     */
    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        if(configurator.isToolbarBackVisible()){
            navigationIcon { R.drawable.ic_nav_back }
        } else{
            logo {R.drawable.ic_app_logo_toolbar}
        }
        menu { R.menu.menu_offers }
        // Navigates up from any navigation icon click, including when the logo is shown.
        navigationClick {View.OnClickListener {findNavController().navigateUp()} }
        onMenuItemClick = { item ->
            when (item.itemId) {
                // Guests get the sign-up dialog. Other users open search with the current shop id,
                // or 0 when no shop is loaded, and the cart enabled.
                R.id.menu_item_search -> {
                    val guest = viewModel?.loading?.value

                    if(guest == true){
                        showLoginWithoutDialog()
                    } else{
                        findNavControllerOrNull(R.id.rubricsFragment)?.apply {
                            val shop = viewModel?.shop?.value?.id ?: 0
                            val bundle = bundleOf("shop_id" to shop, "is_cart_enabled" to true)
                            navigate(R.id.searchOffers, bundle)
                        }
                    }
                    // Returning true marks the search item as handled; every other item falls
                    // through with false.
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Forces the activity's back visibility to true on each start; the cart click below sets it to
     * null before leaving.
     */
    override fun onStart() {
        super.onStart()
        (activity as BaseActivity<*, *>).backVisibilityFlow.value = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.trackRubricsScreen()
        // viewModel.loading holds the guest flag. It defaults to false when the extra is absent
        // and becomes null when there is no activity.
        viewModel?.loading?.value = activity?.intent?.getBooleanExtra("LOGIN_WITHOUT_REGISTRATION", false)
        binding?.run {
            cartLayout.clicks(lifecycleScope){
                (activity as BaseActivity<*, *>).backVisibilityFlow.value = null
                findNavControllerOrNull(R.id.rubricsFragment)?.apply {
                    navigate(R.id.action_global_cart, null)
                }
            }
            // Guests get the sign-up dialog. Otherwise the shop screen opens for the loaded shop;
            // nothing happens while no shop is loaded.
            infoAboutShop.clicks(lifecycleScope) {
                val guest = viewModel?.loading?.value

                if(guest == true){
                    showLoginWithoutDialog()
                }else{
                    viewModel?.shop?.value?.let {
                        findNavControllerOrNull(R.id.rubricsFragment)?.apply {
                            val bundle = bundleOf("shop_id" to it.id)
                            navigate(R.id.shop, bundle)
                        }
                    }
                }

            }
            // isRefreshing is set to false while the pickup sheet is shown and posted back to true
            // when it is dismissed. The sheet appears only when the shop has a name.
            pickupChip.clicks(lifecycleScope){
                viewModel?.isRefreshing?.value = false
                viewModel?.shop?.value?.name?.let { nameShop ->

                    viewModel?.isRefreshing?.let { isRefreshing ->

                        val bottomSheetDialog = BottomSheetDialog(requireActivity())
                        val bottomSheetLayout: View = requireActivity().layoutInflater.inflate(R.layout.takeaway_bottom_sheet_dialog, null)

                        with(bottomSheetLayout) {
                            findViewById<MaterialTextView>(R.id.establishment_name)!!.apply {
                                text = nameShop
                            }

                            // Tapping anywhere on the sheet's root layout closes it and so
                            // triggers the dismiss listener.
                            findViewById<LinearLayoutCompat>(R.id.takeaway_bottom_sheet).apply {
                                setOnClickListener { bottomSheetDialog.dismiss()  }
                            }
                        }

                        bottomSheetDialog.setContentView(bottomSheetLayout)
                        bottomSheetDialog.show()

                        bottomSheetDialog.setOnDismissListener { isRefreshing.postValue(true) }
                    }
                }
            }

            // Mirrors the pickup flow but toggles isInitialLoading. A null price list from the
            // view model becomes empty, which shows the free-delivery text instead of the list.
            deliveryChip.clicks(lifecycleScope){
                viewModel?.isInitialLoading?.value = false
                viewModel?.shop?.value?.let {
                    val deliveryPrices = viewModel?.deliveryPricesRanges(it.id).orEmpty()

                    val isEmptyList = deliveryPrices.isEmpty()

                    it.name?.let { name ->

                        viewModel?.isInitialLoading?.let { loading ->

                            val bottomSheetDialog = BottomSheetDialog(requireActivity())
                            val bottomSheetLayout: View = requireActivity().layoutInflater.inflate(R.layout.delivery_bottom_sheet_dialog, null)

                            with(bottomSheetLayout) {
                                val rvDeliveryPrices = findViewById<RecyclerView>(R.id.delivery_prices_recycler_view)!!
                                val txtFree = findViewById<MaterialTextView>(R.id.delivery_free_text_view)!!
                                findViewById<MaterialTextView>(R.id.establishment_name)!!.apply {
                                    text = name
                                }

                                findViewById<LinearLayoutCompat>(R.id.delivery_bottom_sheet).apply {
                                    setOnClickListener { bottomSheetDialog.dismiss()  }
                                }

                                // For example, with no price ranges the free text is shown and the
                                // recycler is hidden. With three ranges the recycler shows all
                                // three through the shared adapter.
                                if (isEmptyList) {
                                    txtFree.visibility = View.VISIBLE
                                    rvDeliveryPrices.visibility = View.GONE
                                }
                                else {
                                    txtFree.visibility = View.GONE
                                    rvDeliveryPrices.visibility = View.VISIBLE
                                    rvDeliveryPrices.run {
                                        adapter = shopAdapter
                                        // The recycler gets horizontal padding only; the top and
                                        // bottom padding is zero.
                                        val zeroPadding = requireContext().resources.getDimensionPixelSize(R.dimen.unit_dp_0)
                                        val padding = requireContext().resources.getDimensionPixelSize(R.dimen.unit_dp_16)
                                        setPadding(padding, zeroPadding, padding, zeroPadding)
                                    }
                                    shopAdapter.setItems(deliveryPrices)
                                }
                            }

                            bottomSheetDialog.setContentView(bottomSheetLayout)
                            bottomSheetDialog.show()

                            bottomSheetDialog.setOnDismissListener { loading.value = true }
                        }
                    }
                }
            }

            // Opens the shop picker with an empty bundle.
            shopsLayout.clicks(lifecycleScope){
                findNavControllerOrNull(R.id.rubricsFragment)?.apply {
                    navigate(R.id.action_global_select_shop, bundleOf())
                }
            }
        }

        // collectLatest keeps only the newest value. True resets the motion layout to its start,
        // false animates it to its end, and null leaves it as is.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            val baseActivity = activity as BaseActivity<*, *>
            baseActivity.actionVisibilityDelayed.collectLatest { isVisible ->
                when (isVisible) {
                    true -> binding?.motionLayout?.setProgress(0f)
                    false -> binding?.motionLayout?.transitionToEnd()
                    null -> return@collectLatest
                }
            }
        }

        // The same mapping as above, applied to the cart container using the back visibility flow.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            val baseActivity = activity as BaseActivity<*, *>
            baseActivity.backVisibilityDelayed.collectLatest { isVisible ->
                when (isVisible) {
                    true ->  binding?.cartContainer?.setProgress(0f)
                    false -> binding?.cartContainer?.transitionToEnd()
                    null -> return@collectLatest
                }
            }
        }

        // The ViewPager settings and observers are applied only when the binding is new, not when
        // it is restored.
        if (!isBindingRestored) {

            // The pager does not save its own state, so its pages always come from the adapter
            // that observeRubrics sets.
            binding?.viewPager?.isSaveEnabled = false
            // Swiping is turned off, so pages change only through the tabs. The pager's first
            // child, its inner RecyclerView, gets no over-scroll effect.
            binding?.viewPager?.let { it.isUserInputEnabled = false; it.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER }

            binding?.let { rubricsBinding ->

                viewModel?.rubrics?.observe(this, ForwardingObserver(this, rubricsBinding, 1))
                viewModel?.loading?.observe(this) { isGuest  ->
                    handleLoginWithoutRegistration(loginWithoutRegistration = isGuest)
                }
            }
        }
    }

    /** Rebuilds the rubric tabs for the shop when the rubrics arrive (through ForwardingObserver). */
    fun observeRubrics(rubricsBinding: RubricsBinding, list: List<OffersRubricResponse>?) {
        // Cancelling first stops the collector of an older rubric list from rebuilding tabs with
        // stale data.
        rubricsJob?.cancel()
        if (!list.isNullOrEmpty()) {
            // When shopIdFlow emits null, the id comes from fetchShop. If that is also null, the
            // tabs are cleared and left empty.
            rubricsJob = lifecycleScope.launchWhenStarted {
                viewModel?.shopIdFlow?.collectLatest { shopId ->

                    val id = shopId ?: viewModel?.fetchShop()?.id

                    if (id == null) {
                        resetTabs(rubricsBinding)
                    } else {
                        resetTabs(rubricsBinding)
                        with(rubricsBinding) {
                            // Keeps one page on each side of the visible page alive.
                            viewPager.offscreenPageLimit = 1
                            viewPager.adapter = RubricsPagerAdapter(this@RubricsFragment, list, id)

                            // Tab titles come from list[position].name, so tab i always matches
                            // page i of the adapter built from the same list.
                            tabLayoutMediator = TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                                tab.text = list[position].name
                            }.also {
                                it.attach()
                            }
                            // Without animation, the first rubric is selected after every rebuild.
                            viewPager.setCurrentItem(DEFAULT_TAB_INDEX, false)
                        }
                    }
                }
            }
        }
        else {
            resetTabs(rubricsBinding)
        }
    }

    /**
     * Only a true flag loads the guest shop; false and null do nothing.
     */
    fun handleLoginWithoutRegistration(loginWithoutRegistration: Boolean?) {
        if(loginWithoutRegistration == true){
            viewModel?.getShopWhenLoginWithoutRegistration()
        }
    }

    /**
     * The sign-up action signs out in lifecycleScope; the close button has no action.
     */
    private fun showLoginWithoutDialog() {
        DialogFactory.showMessageDialog(requireActivity(), null, getString(R.string.main_sign_up), true, true,
            getString(R.string.action_sign_up), {
            lifecycleScope.launch { viewModel?.signOut() }
        }, getString(R.string.action_close), null, 0)
    }

    /**
     * The mediator is detached first, and only if it is attached, before the adapter is cleared
     * and the tabs are removed.
     */
    private fun resetTabs(binding: RubricsBinding) {
        tabLayoutMediator?.takeIf { it.isAttached }?.detach()

        binding.viewPager.adapter = null
        binding.tabLayout.removeAllTabs()
    }

    /**
     * DEFAULT_TAB_INDEX is the page selected after each tab rebuild.
     */
    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }
}
