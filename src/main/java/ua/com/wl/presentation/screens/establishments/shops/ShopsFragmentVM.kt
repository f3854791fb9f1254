/*
 * Supplies a paged stream of shops for the user's selected city. onCreate collects the
 * repository's city and writes its id to filteredCityId. The delegate passes only changed ids on
 * to cityIdState, and pagedShops switches to a new paging flow for each id. A null id gives an
 * empty list, -1 asks for all cities, and any other id filters by that city.
 */
package ua.com.wl.presentation.screens.establishments.shops

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.facebook.appevents.ml.e_2
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import androidx.paging.PagingData
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import app.repository.ProjectRepository
import app.state.PagingUiState
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.data.properties.Configurator
import ua.com.wl.utils.CoroutineDispatchers

class ShopsFragmentVM(
    application: Application,
    configurator: Configurator,
    val shopsInteractor: ProjectRepository
) : StatelessFragmentViewModel(application) {

    /**
     * Holds the pending write to cityIdState. It is cancelled before a new write is launched, so
     * an older id cannot land after a newer one.
     */
    var cityEmitJob: Job? = null
    /**
     * It starts as null, so pagedShops emits empty data until a city arrives.
     */
    val cityIdState = MutableStateFlow(null as Int?)
    val filterState = MutableStateFlow<PagingUiState>(PagingUiState.Loading)

    /**
     * flatMapLatest drops the previous city's paging flow. Each non-null branch merges an
     * immediate empty PagingData with the repository pages, so the old list clears at once.
     * flattenMerge(2) runs both inner flows together.
     */
    @OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
    val pagedShops = cityIdState.flatMapLatest { filterCityId ->
        if (filterCityId == null) {
            flowOf(PagingData.empty())
        } else if (filterCityId == -1) {
            // -1 means no city filter
            flowOf(
                flowOf(PagingData.empty()),
                shopsInteractor.pageProjects(null, null, null, null, null, false, false, 1, e_2.y()).cachedIn(viewModelScope)
            ).flattenMerge(2)
        } else {
            flowOf(
                flowOf(PagingData.empty()),
                shopsInteractor.pageProjects(filterCityId, null, null, null, null, false, false, 1, e_2.y()).cachedIn(viewModelScope)
            ).flattenMerge(2)
        }
    }
    /**
     * Every assignment runs FilteredCityIdDelegate.afterChange. Reading it returns the last
     * assigned id.
     */
    var filteredCityId: Int? by FilteredCityIdDelegate(this)


    override fun onCreate(owner: LifecycleOwner) {
        viewModelScope.launch(CoroutineDispatchers.mainDispatcher) {
            // When the city is absent, the id becomes null and the list is emptied.
            shopsInteractor.observeCity().collectLatest {
                filteredCityId = it?.id
            }
        }
    }


    private class FilteredCityIdDelegate(
        private val vm: ShopsFragmentVM
    ) : ObservableProperty<Int?>(null) {

        /**
         * For example, changing null to 5 cancels any pending job and launches one that sets
         * cityIdState to 5. Assigning 5 again does nothing.
         */
        override fun afterChange(property: KProperty<*>, oldValue: Int?, newValue: Int?) {
            if (newValue != oldValue) {
                vm.cityEmitJob?.cancel(null)
                vm.cityEmitJob = vm.viewModelScope.launch(CoroutineDispatchers.mainDispatcher) {
                    vm.cityIdState.value = newValue
                }
            }
        }
    }

}
