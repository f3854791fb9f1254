package ua.com.wl.presentation.screens.establishments.filter

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.insertHeaderItem
import androidx.paging.map
import com.facebook.appevents.ml.e_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import app.repository.ProjectRepository
import app.state.PagingUiState
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.dongustavo.R

/**
 * extras carry the initially selected city under city_id; -1 means all cities.
 */
class CitiesFilterFragmentVM(
    extras: Bundle, application: Application, shopsInteractor: ProjectRepository
) : StatelessFragmentViewModel(application) {

    val state = MutableStateFlow<PagingUiState>(PagingUiState.Loading)

    /**
     * A city starts selected when its id equals city_id, which reads -1 if absent. The header uses
     * id -1. Cached in viewModelScope so recollecting does not reload pages.
     */
    val pagingData = shopsInteractor.getCitiesPaged(1, e_2.y())
        .map { pagingData ->
            pagingData.map { city ->
                CityFilterWrapper(city.id, city.name, city.id == extras.getInt("city_id", -1))
            }
        }
        .map { pagingData ->
            // Header item with id -1 stands for "all cities"
            pagingData.insertHeaderItem(
                item = CityFilterWrapper(
                    -1,
                    getApplication<Application>().getString(R.string.establishments_filter_text_all_cities),
                    -1 == extras.getInt("city_id", -1)
                )
            )
        }
        .cachedIn(viewModelScope)
}
