/*
 * Shows a rubric's offers for one shop as a paged list with pull-to-refresh. It wires the adapter
 * callbacks to the click and pre-order action classes and attaches the scroll visibility listener.
 * The view model is keyed by shop and rubric, and its offers flow is collected on the IO
 * dispatcher and then submitted to the adapter on the main thread. The adapter's refresh load
 * state drives the refresh spinner. The action classes reach back into this fragment for its view
 * model, shop id, analytics tracker, scroll job and schedule check.
 */
package ua.com.wl.presentation.screens.offers.rubrics.rubric

import analytics.AnalyticsTracker
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import app.dates.SdkVersion
import app.jobs.collectWith
import app.ui.BaseBindingFragment
import app.viewmodel.SignUpViewModelFactories
import binding.RubricOffersBinding
import com.afollestad.materialdialogs.MaterialDialog
import injection.Injectable
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import loadstate.LoadStateFooterAdapter
import shop.schedule.WorkScheduleStatus
import ua.com.wl.archetype.core.android.view.activity.BaseActivity
import ua.com.wl.core.extensions.paging.loadStateLiveData
import ua.com.wl.dlp.data.store.proto.WarnScheduleDataStore
import ua.com.wl.dongustavo.R
import ua.com.wl.presentation.screens.offers.OffersAdapter
import ua.com.wl.utils.CoroutineDispatchers
import ua.com.wl.utils.DialogFactory

@Injectable
class RubricOffersFragment : BaseBindingFragment<RubricOffersBinding, RubricOffersFragmentVM>() {

    lateinit var viewModelFactory: SignUpViewModelFactories

    /**
     * This must be set before onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var offersAdapter: OffersAdapter

    lateinit var warnScheduleDataStore: WarnScheduleDataStore

    lateinit var analyticsTracker: AnalyticsTracker

    /**
     * Stays 0 until onCreate reads the argument, and 0 is what offer navigation receives.
     */
    var shopId: Int = 0

    /**
     * Holds the pending delayed back-button show, which the scroll listener both writes and
     * cancels.
     */
    var scrollJob: Job? = null

    /**
     * Keeps the last schedule warning so that a new one can dismiss it first.
     */
    private var warningDialog: MaterialDialog? = null

    override fun createViewModel(bundle: Bundle?, binding: RubricOffersBinding): RubricOffersFragmentVM {
        // For shop 5 and rubric 12 the key is "5 12", so each shop and rubric pair gets its own
        // view model instance.
        val key = "${arguments?.getInt("shop_id")} ${arguments?.getInt("rubric_id")}"
        // requireArguments throws if the fragment has no arguments.
        val factory = viewModelFactory.create(requireArguments(), this, arguments)
        return ViewModelProvider(this, factory).get(key, RubricOffersFragmentVM::class.java)
    }

    override fun getLayoutResId() = R.layout.fragment_rubric_offers

    override fun getViewModelId() = 8

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        shopId = requireArguments().getInt("shop_id", 0)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        viewModel?.loginWithoutRegistration?.value = activity?.intent?.getBooleanExtra("LOGIN_WITHOUT_REGISTRATION", false)
        binding?.refreshLayout?.setOnRefreshListener { offersAdapter.refresh() }
        // Info clicks increment and shop clicks decrement the pre-order counter.
        offersAdapter.onOfferClick = OfferClickAction(this)
        offersAdapter.onOfferInfoClick = IncrementOfferPreOrderAction(this)
        offersAdapter.onOfferShopClick = DecrementOfferPreOrderAction(this)

        // Any change of this flag rebinds every visible row.
        viewModel?.loginWithoutRegistration?.observe(viewLifecycleOwner) {
            offersAdapter.notifyDataSetChanged()
        }

        // isBindingRestored stops a reused binding from getting a second listener or repeating the
        // setup below.
        if (!isBindingRestored) binding?.recyclerView?.addOnScrollListener(RecyclerViewRubricOfferListener(this))

        if (!isBindingRestored) {
            // Scroll position is restored only once paging has delivered items.
            offersAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            binding?.recyclerView?.adapter = offersAdapter.withLoadStateFooter(LoadStateFooterAdapter())
            // distinctUntilChanged stops repeated load states from re-setting the spinner.
            offersAdapter.loadStateLiveData(lifecycleScope).map { it.refresh is LoadState.Loading }
                .distinctUntilChanged().observe(this) { isLoading -> binding?.refreshLayout?.isRefreshing = isLoading }
            lifecycleScope.launch(CoroutineDispatchers.ioDispatcher) { observeViewModel() }
        }
    }

    /**
     * The scroll listener may have left the back button hidden, so it is shown again here.
     */
    override fun onPause() {
        super.onPause()
        (activity as BaseActivity<*, *>).backVisibilityFlow.value = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The key is written on every save, so any later read of it finds true.
        viewModel?.savedState?.set(IS_DB_CACHE_PREFERRED_KEY, true)
    }

    /**
     * Returns early when the shop is missing, its status is not Warning, or the data store reports
     * no warning is needed. Otherwise it refreshes the store's record on the IO dispatcher and
     * then shows a non-cancelable close-only dialog.
     */
    suspend fun checkShopWorkSchedule() {
        val shop = viewModel?.fetchShop()
        val schedule = shop?.let { SdkVersion.getWorkScheduleStatus(it, null, null) }
        if (shop == null || schedule !is WorkScheduleStatus.Warning) return

        val needsWarn = warnScheduleDataStore.needsWarning(shop.id)
        if (!needsWarn) return

        withContext(CoroutineDispatchers.ioDispatcher) {
            warnScheduleDataStore.refresh(shop.id)
        }
        val dialogTitle = getString(R.string.work_schedule_warning)
        val dialogMessage = getString(R.string.work_schedule_message, SdkVersion.getWorkScheduleMessage(shop, requireContext()))

        // Dismissing first keeps at most one warning on screen.
        warningDialog?.dismiss()
        warningDialog = DialogFactory.showMessageDialog(
            requireContext(), dialogTitle, dialogMessage, false, false, null, null, getString(R.string.action_close), null, 0
        )
    }

    private suspend fun observeViewModel() {
        viewModel?.offers?.collectWith { pagingData ->
            withContext(CoroutineDispatchers.mainDispatcher.immediate) {
                offersAdapter.submitData(pagingData)
            }
        }
    }

    companion object {
        const val IS_DB_CACHE_PREFERRED_KEY = "is_db_cache_preferred"
    }

    @JvmField var syncState = false
    @JvmField var scrollToTop = false
}
