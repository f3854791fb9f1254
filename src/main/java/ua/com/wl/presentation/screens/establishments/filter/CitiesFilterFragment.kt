/*
 * Shows a paged list of cities, lets the user pick one and hands the pick back to the previous
 * screen under "city_id". The view model's paging stream is collected and each item is rebuilt
 * with a selected flag that is true only where its id equals cityId. Assigning cityId goes through
 * a delegate that refreshes the adapter, so the flags are recomputed on reload. onCreate copies
 * the navigation argument into cityId, and the view model is built from the same argument.
 */
package ua.com.wl.presentation.screens.establishments.filter

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.map
import injection.Injectable
import binding.CitiesFilterFragmentBinding
import javax.inject.Inject
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import loadstate.LoadStateFooterAdapter
import navigation.currentBackStackEntry
import navigation.destinationLabel
import navigation.setNavigationResult
import toolbar.ToolbarContentHost
import toolbar.toolbarContent
import ua.com.wl.core.extensions.paging.awaitRefresh
import ua.com.wl.core.extensions.paging.loadStateLiveData
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.dongustavo.R
import ua.com.wl.utils.CoroutineDispatchers
import app.ui.BaseBindingFragment
import app.viewmodel.SignUpViewModelFactories

@Injectable
class CitiesFilterFragment : BaseBindingFragment<CitiesFilterFragmentBinding, CitiesFilterFragmentVM>(), ToolbarContentHost {

    @Inject
    lateinit var viewModelFactories: SignUpViewModelFactories

    private val navArgs by navArgs<CitiesFilterFragmentArgs>()

    @JvmField
    val adapter: CitiesFilterAdapter = CitiesFilterAdapter().apply {
        // A tap assigns through the delegate, which triggers a list refresh so the tapped city
        // becomes the selected one.
        onCityClick = { cityId = it.id }
    }

    /**
     * Starts at -1 until onCreate copies the navigation argument in.
     */
    private val cityIdDelegate = CityIdDelegate(-1, this)
    private var cityId by cityIdDelegate
    @JvmField
    var needsRefresh = true
    @JvmField
    var firstAttach = true


    // Reloads the cities so that the selection moves to the new id.
    private class CityIdDelegate(
        initialValue: Int,
        private val fragment: CitiesFilterFragment
    ) : ObservableProperty<Int>(initialValue) {

        /**
         * ObservableProperty calls this after every assignment, even when the new id equals the
         * old one, so any assignment reloads the list.
         */
        override fun afterChange(
            property: KProperty<*>,
            oldValue: Int,
            newValue: Int
        ) {
            // Runs in the fragment's lifecycle scope, so the refresh is cancelled along with the
            // fragment.
            fragment.lifecycleScope.launch {
                // The live stream is reloaded; each loaded item is marked selected when it
                // matches the current id.
                fragment.adapter.refresh()
            }
        }
    }

    override fun getViewModelId() = 8

    override fun getLayoutResId() = R.layout.fragment_cities_filter

    override fun createViewModel(
        bundle: Bundle?,
        binding: CitiesFilterFragmentBinding?
    ): CitiesFilterFragmentVM {
        // A null binding makes this cast throw, so a binding is required here.
        binding as CitiesFilterFragmentBinding
        // The view model gets the argument's id under "city_id", so it starts from the same
        // selection as the fragment.
        val vmFactory = viewModelFactories.cityFilterArgs(Bundle().apply {
            putInt("city_id", navArgs.cityId)
        })
        return ViewModelProvider(this, vmFactory)[CitiesFilterFragmentVM::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cityId = navArgs.cityId
    }

    private fun onRefresh() {
        lifecycleScope.launch { adapter.awaitRefresh() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding as CitiesFilterFragmentBinding?)?.run {
            refreshLayout?.setOnRefreshListener { onRefresh() }
            filterButton?.let { button ->
                button.clicks(scope = lifecycleScope) {
                    // The current id is stored as the navigation result before navigating up, so
                    // the previous destination can read the chosen city.
                    setNavigationResult("city_id", cityId)
                    findNavController().navigateUp()
                }
            }
        }

        // On a restored binding the setup below is skipped, so the list adapter, the load-state
        // observer and the paging collection are attached only on a fresh binding.
        if (isBindingRestored) return

        (binding!! as CitiesFilterFragmentBinding).citiesList.adapter =
            adapter.withLoadStateFooter(LoadStateFooterAdapter())

        adapter.loadStateLiveData(lifecycleScope).observe(this) {
            // For example, the initial Loading shows no spinner. The next non-loading state clears
            // firstAttach, and a later pull to refresh shows it.
            val refreshing = it.refresh is LoadState.Loading
            (binding as CitiesFilterFragmentBinding?)?.refreshLayout?.isRefreshing =
                refreshing && !firstAttach
            if (!refreshing) firstAttach = false
        }

        // Collection starts on the IO dispatcher, but each submission switches to the immediate
        // main dispatcher. collectLatest drops work for an older PagingData once a newer one
        // arrives.
        lifecycleScope.launch(CoroutineDispatchers.ioDispatcher) {
            (viewModel as CitiesFilterFragmentVM?)?.pagingData?.collectLatest { pagingData ->
                withContext(CoroutineDispatchers.mainDispatcher.immediate) {
                    // cityId is read when items are mapped. With cityId 5, only the item with id 5
                    // is marked selected.
                    adapter.submitData(pagingData.map { cityFilterWrapper ->
                        CityFilterWrapper(cityFilterWrapper.id, cityFilterWrapper.name, cityFilterWrapper.id == cityId)
                    })
                }
            }
        }
    }

    /**
     * The close icon navigates up without setting a result, so the previous screen receives no new
     * city.
     */
    override fun getToolbarContent() = toolbarContent {
        navigationIcon { R.drawable.ic_nav_close }
        title { currentBackStackEntry?.destinationLabel }
        onNavigationClick { View.OnClickListener { findNavController().navigateUp() } }
    }
}
