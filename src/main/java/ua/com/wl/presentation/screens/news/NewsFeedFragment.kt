/*
 * Shows a paged news feed in a list with a load-state footer, taking its pages from a source
 * picked by the view model's city id. onViewCreated sets up swipe-to-refresh, attaches the
 * adapter, watches its load states and then collects city ids. Each new id cancels the work for
 * the previous one. Tapping an item opens the article destination with that item's id. The toolbar
 * shows a back icon and the current destination label, and navigates up when clicked.
 */
package ua.com.wl.presentation.screens.news

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.cachedIn
import binding.FragmentNewsFeedBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import injection.Injectable
import loadstate.LoadStateFooterAdapter
import navigation.currentBackStackEntry
import navigation.findNavControllerOrNull
import navigation.destinationLabel
import androidx.lifecycle.map
import app.state.PagingUiState
import com.facebook.appevents.ml.e_2
import toolbar.ToolbarContentHost
import toolbar.toolbarContent
import ua.com.wl.core.extensions.paging.loadStateLiveData
import ua.com.wl.core.extensions.paging.awaitRefresh
import ua.com.wl.dongustavo.R
import ua.com.wl.presentation.screens.article.ScreenObserver
import ua.com.wl.utils.CoroutineDispatchers
import app.ui.BaseBindingFragment
import app.viewmodel.SignUpViewModelFactories

@Injectable
class NewsFeedFragment : BaseBindingFragment<FragmentNewsFeedBinding, NewsFeedFragmentVM>(), ToolbarContentHost {

    @Inject
    lateinit var viewModelFactories: SignUpViewModelFactories

    private val navArgs by navArgs<NewsFeedFragmentArgs>()

    /**
     * Navigation happens only when a controller for newsFeedFragment is found; otherwise the tap
     * is ignored.
     */
    private val newsFeedAdapter: NewsFeedAdapter = NewsFeedAdapter().apply {
        onItemClick = { article ->
            this@NewsFeedFragment.findNavControllerOrNull(R.id.newsFeedFragment)?.navigate(
                R.id.article,
                Bundle().apply {
                    putInt("news_item_id", article.id)
                }
            )
        }
    }

    /**
     * The factory gets a bundle holding only the source navigation argument. ViewModelProvider
     * hands back the existing instance for this fragment if there is one, so this bundle only
     * shapes the first creation.
     */
    override fun createViewModel(arguments: Bundle?, binding: FragmentNewsFeedBinding?): NewsFeedFragmentVM {
        val bundle = Bundle().apply {
            putString("source", navArgs.source)
        }
        return ViewModelProvider(
            this,
            viewModelFactories.createFactory(bundle)
        ).get(NewsFeedFragmentVM::class.java)
    }

    override fun getViewModelId() = 8

    override fun getLayoutResId() = R.layout.fragment_news_feed

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing activity or extra yields false, so the city lookup runs only when the flag is
        // explicitly true.
        val isLoginWithoutRegistration =
            activity?.intent?.getBooleanExtra("LOGIN_WITHOUT_REGISTRATION", false) == true
        if (isLoginWithoutRegistration) {
            viewModel?.getCityWhenLoginWithoutRegistration()
        }

        // Set before the restored-binding return so every new view gets a refresh listener.
        binding?.swipeRefresh?.setOnRefreshListener {
            attachListeners()
        }

        // A restored binding keeps its adapter, so attaching it and launching the collectors are
        // skipped.
        if (isBindingRestored) return

        binding?.recyclerView?.adapter =
            newsFeedAdapter.withLoadStateFooter(LoadStateFooterAdapter())
        // Each load state is paired with the adapter's current item count before it reaches
        // ScreenObserver.
        newsFeedAdapter.loadStateLiveData(lifecycleScope).map { PagingUiState.of(it, newsFeedAdapter.itemCount) }.observe(this, ScreenObserver(this, 14))

        // Collection is suspended while the fragment is below STARTED and resumes when it returns
        // to that state.
        lifecycleScope.launchWhenStarted {
            viewModel?.cityId?.collectLatest { cityId ->
                // Without a city the view model's own feed is shown, otherwise the city's news are paged in.
                if (cityId == null) {
                    viewModel?.pagingData?.collectLatest { pagingData ->
                        withContext(CoroutineDispatchers.mainDispatcher.immediate) {
                            // The immediate main dispatcher skips a re-dispatch when already on
                            // the main thread.
                            newsFeedAdapter.submitData(pagingData)
                        }
                    }
                } else {
                    // A fresh flow is built for every city id. cachedIn ties its cached pages to
                    // the view model's scope rather than this fragment.
                    viewModel?.let { vm ->
                        vm.newsFeedInteractor.pageBanners(null, null, cityId, 1, e_2.y()).cachedIn(vm.viewModelScope)
                            .collectLatest { pagingData ->
                                withContext(CoroutineDispatchers.mainDispatcher.immediate) {
                                    newsFeedAdapter.submitData(pagingData)
                                }
                            }
                    }
                }
            }
        }
    }

    private fun attachListeners() {
        // Launched in lifecycleScope, so it is cancelled together with the fragment's lifecycle.
        lifecycleScope.launch {
            newsFeedAdapter.awaitRefresh()
        }
    }

    override fun getToolbarContent() = toolbarContent {
        navigationIcon {
            R.drawable.ic_nav_back
        }
        title {
            // The title is the label of the current back stack entry's destination, and may be
            // null.
            currentBackStackEntry?.destinationLabel
        }
        navigationClickListener {
            View.OnClickListener {
                findNavController().navigateUp()
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
