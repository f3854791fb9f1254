/*
 * Map screen view model that loads shops for a city filter and exposes them, with the selected
 * shop and location, as LiveData. Each change of the filter cancels the previous load job and
 * starts one on the IO dispatcher, which refreshes the shops and then keeps collecting the
 * observed list into shops. onStart subscribes to the repository's selected city and feeds each id
 * into that filter. A null filter falls back to the coupon's id, or clears the shops when there is
 * none.
 */
package ua.com.wl.presentation.screens.establishments.map

import android.app.Application
import android.location.Location
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.jobs.collectWith
import app.jobs.postOrSetValue
import app.model.Shop
import app.repository.ProjectRepository
import com.facebook.appevents.ml.e_2
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.data.properties.Configurator
import ua.com.wl.utils.CoroutineDispatchers

class MapFragmentVM(
    application: Application,
    val configurator: Configurator,
    val shopsInteractor: ProjectRepository
) : StatelessFragmentViewModel(application) {

    val mutex = Mutex()
    val location = MutableLiveData<Location>()
    val selectedShop = MutableLiveData<Shop?>()
    val shops = MutableLiveData<List<Shop>?>()
    private var loadJob: Job? = null
    private var selectedCityJob: Job? = null
    @set:JvmName("updateFilteredCityId")
    private var filteredCityId: Int? by object : ObservableProperty<Int?>(null) {
        override fun afterChange(property: KProperty<*>, oldValue: Int?, newValue: Int?) {
            // Equal values are ignored, so repeated emissions of the same city do not restart
            // loading.
            if (newValue == oldValue) return
            val newCityId = newValue
            loadJob?.cancel()
            loadJob = viewModelScope.launch(CoroutineDispatchers.ioDispatcher) {
                if (newCityId != null) {
                    // The -1 sentinel becomes a null city, meaning all cities: 5 loads
                    // getShops(5), -1 loads getShops(null).
                    getShops(if (newCityId == -1) null else newCityId)
                } else {
                    // No city chosen: fall back to the one provided by the interactor
                    val coupon = shopsInteractor.getCoupon().getOrNull()
                    val couponCityId = coupon?.id
                    if (couponCityId == null) {
                        clearShops()
                    } else {
                        // Reassigning fires afterChange again: null then coupon id 7 cancels this
                        // job and launches getShops(7).
                        filteredCityId = couponCityId
                    }
                }
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        // Cancelling the previous collector stops a repeated onStart from stacking duplicate
        // subscriptions.
        selectedCityJob?.cancel()
        selectedCityJob = viewModelScope.launch(CoroutineDispatchers.ioDispatcher) {
            shopsInteractor.observeSelectedCity().collectWith {
                setFilteredCityId(it?.id)
            }
        }
    }

    /**
     * Set item with the given id as selected
     */
    fun selectShopForCity(cityId: Int?) {
        // A null id or no shop whose id matches posts null as the selection.
        selectedShop.postOrSetValue(shops.value?.firstOrNull { cityId != null && it.id == cityId })
    }

    /**
     * Filter shops by city id
     * If id is -1, work as switch to 'all cities' option
     * Otherwise, set city id while filter
     */
    fun setFilteredCityId(id: Int?) {
        filteredCityId = id
    }

    /**
     * The lock is held for the whole collection, so a new city's load waits until the old job is
     * cancelled.
     */
    private suspend fun getShops(cityId: Int?) = mutex.withLock {
        updateShops(cityId)
        collectShops(cityId)
    }

    private suspend fun updateShops(cityId: Int?) {
        shopsInteractor.refreshShops(
            cityId,
            configurator.isFullShopList(),
            true
        )
    }

    private suspend fun collectShops(cityId: Int?) {
        shopsInteractor.observeProjects(
            cityId,
            null,
            configurator.isFullShopList()
        )
            .onCompletion { selectedShop.postOrSetValue(null) }
            .collectWith { shops.postOrSetValue(it) }
    }

    private fun clearShops() {
        selectedShop.postOrSetValue(null)
        shops.postOrSetValue(null)
    }

    val cityId: Int? get() = filteredCityId
}
