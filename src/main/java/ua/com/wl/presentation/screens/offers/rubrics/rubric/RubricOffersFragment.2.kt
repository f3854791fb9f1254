package ua.com.wl.presentation.screens.offers.rubrics.rubric

import analytics.AnalyticsTracker
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.RecyclerView
import base.BaseOffersFragment
import app.ui.BaseViewModel
import binding.RubricOffersBinding
import factories.ViewModelFactories
import injection.Injectable
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import loadstate.OffersLoadStateAdapter
import ua.com.wl.archetype.core.android.view.activity.BaseActivity
import ua.com.wl.core.extensions.paging.loadStateLiveData
import ua.com.wl.dlp.data.store.proto.WarnScheduleDataStore
import ua.com.wl.dongustavo.R
import ua.com.wl.presentation.screens.offers.OffersAdapter
import ua.com.wl.utils.CoroutineDispatchers

@Injectable
class RubricOffersFragment : BaseOffersFragment() {

    lateinit var viewModelFactories: ViewModelFactories

    lateinit var adapter: OffersAdapter

    lateinit var warnScheduleDataStore: WarnScheduleDataStore

    lateinit var analyticsTracker: AnalyticsTracker

    private var semiCachedOffersObserver : Job? = null

    private var shopId = 0

    private var isFirstLoad = true

    private var isFirstScroll = true

    var dialog: com.afollestad.materialdialogs.c_2? = null

    override fun createViewModel(bundle: Bundle?, binding: ViewDataBinding): BaseViewModel {
        // Gives each shop and rubric pair its own VM instance in this fragment's store.
        val key = "${arguments?.getInt("shop_id")} ${arguments?.getInt("rubric_id")}"
        val factory = viewModelFactories.create(requireArguments(), this, arguments)
        return ViewModelProvider(this, factory).get(key, RubricOffersFragmentVM::class.java)
    }

    override fun layoutId() = R.layout.fragment_rubric_offers

    override fun bindingVariable() = 8

    override fun N(bundle: Bundle?) {
        super.N(bundle)
        shopId = requireArguments().getInt("shop_id", 0)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view,bundle)
        (viewModel as RubricOffersFragmentVM?)?.loginWithoutRegistration?.value = activity?.intent?.getBooleanExtra("LOGIN_WITHOUT_REGISTRATION", false)
        (binding as RubricOffersBinding?)?.refreshLayout?.setOnRefreshListener() { adapter.refresh() }
        adapter.onIncPreOrderClick = { offerId, offerWeight -> (viewModel as RubricOffersFragmentVM?)?.incOfferPreOrderCounter(offerId, offerWeight) }
        adapter.onDecPreOrderClick = { offerId, offerWeight -> (viewModel as RubricOffersFragmentVM?)?.decOfferPreOrderCounter(offerId, offerWeight) }
        adapter.onRetryClick       = { adapter.retry() }

        (viewModel as RubricOffersFragmentVM?)?.loginWithoutRegistration?.observe(viewLifecycleOwner) {
            // LiveData delivers the current value on observe, so every row is rebound once at
            // start and again on each change.
            adapter.notifyDataSetChanged()
        }

        (binding as RubricOffersBinding?)?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Navigation hides while scrolling down (dy > 0) and shows on upward or purely
            // horizontal scroll.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                (activity as BaseActivity?)?.isNavigationVisible?.value = dy <= 0
            }
        })

        // Attaching the adapter and starting collection happen only for a freshly created binding,
        // so a restored binding gets no second collector or footer wrapper.
        if (isBindingRestored.not()){
            // Scroll position is restored only once paging has delivered items. Restoring into an
            // empty list would lose it.
            adapter.stateRestorationPolicy =
                RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY

            (binding as RubricOffersBinding?)?.recyclerView?.adapter = adapter.withLoadStateFooter(OffersLoadStateAdapter())
            // distinctUntilChanged skips repeated identical loading states, so the indicator is
            // not set again needlessly.
            loadStateLiveData(adapter, kotlin.reflect.p_2.N(this)).distinctUntilChanged().observe(this) { isLoading ->
                (binding as RubricOffersBinding?)?.refreshLayout?.isRefreshing = isLoading
            }

            // collectLatest abandons submitting an older PagingData once a newer one arrives, for
            // example the empty list sent on refresh.
            com.facebook.internal.e_2.G(this).launch(CoroutineDispatchers.io) {
                (viewModel as RubricOffersFragmentVM?)?.offers?.collectLatest { adapter.submitData(it) }
            }
        }
    }

    /**
     * The scroll listener may have left navigation hidden, so it is shown again here.
     */
    override fun W() {
        super.W()
        semiCachedOffersObserver?.cancel()
        (activity as BaseActivity).isNavigationVisible.value = true
    }

    /**
     * Setting the key updates the LiveData the VM observes, so its pager switches to preferring
     * the DB cache. The value is also kept in saved state, so a recreated VM starts with it.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        (viewModel as RubricOffersFragmentVM?)?.stateHandle?.set(IS_DB_CACHE_PREFERRED_KEY, true)
    }

    companion object {
        /**
         * Shared with the VM, which reads it through its SavedStateHandle.
         */
        const val IS_DB_CACHE_PREFERRED_KEY = "is_db_cache_preferred"
    }
}
