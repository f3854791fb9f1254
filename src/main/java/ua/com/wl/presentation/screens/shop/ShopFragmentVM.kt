/*
 * Loads the shop named by the shop_id argument and publishes it through shop, while uiState
 * carries the load's view state. uiActions drives the loading: the uiState builder collects it
 * while uiState is observed, and each Load or Refresh value runs loadShop with a matching
 * isRefresh flag.
 */
package ua.com.wl.presentation.screens.shop

import android.app.Application
import android.location.Location
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.jobs.collectWith
import app.jobs.postOrSetValue
import app.model.Shop
import app.repository.ProjectRepository
import app.state.ProjectActionState
import app.state.ViewState
import com.google.android.play.core.assetpacks.c1_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.data.properties.Configurator
import ua.com.wl.utils.CoroutineDispatchers

class ShopFragmentVM(
    extras: Bundle,
    application: Application,
    private val shopsInteractor: ProjectRepository,
    val configurator: Configurator
) : StatelessFragmentViewModel(application) {

    /**
     * Starting at Load makes the first observer of uiState trigger the initial load.
     */
    val uiActions = MutableStateFlow<ProjectActionState>(ProjectActionState.Load)

    val uiState: LiveData<ViewState<Unit>> = liveData(viewModelScope.coroutineContext) {
        uiActions.collectWith {
            when (it) {
                is ProjectActionState.Load -> loadShop(false, this)
                is ProjectActionState.Refresh -> loadShop(true, this)
            }
        }
    }
    val shop = MutableLiveData<Shop?>()
    val userLocation = MutableLiveData<Location>()
    /**
     * A missing shop_id reads as 0.
     */
    private val shopId: Int = extras.getInt("shop_id")

    fun onSwipeRefresh() {
        // A StateFlow skips a value equal to its current one, so a new load starts only if
        // uiActions does not already hold an equal Refresh.
        uiActions.value = ProjectActionState.Refresh
    }

    private suspend fun loadShop(isRefresh: Boolean, scope: LiveDataScope<ViewState<Unit>>) {
        c1_2.c0(scope, isRefresh)
        // Only the repository call moves to the IO dispatcher; the handlers chained after it run
        // back in the builder's context.
        withContext(CoroutineDispatchers.ioDispatcher) {
            shopsInteractor.loadProject(shopId)
        }.onComplete {
            c1_2.N(scope)
        }.onSuccess {
            shop.postOrSetValue(it)
            c1_2.t0(scope)
        }.onFailure { error ->
            c1_2.A(scope, error)
        }.onComplete {
            c1_2.f0(uiActions)
            c1_2.v(scope)
        }
    }
}
