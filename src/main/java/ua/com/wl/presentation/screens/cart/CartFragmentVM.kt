/*
 * Cart screen view model that routes cart actions and observed cart and shop data through the
 * current shop. Actions resolve the shop id with a one-time load in a coroutine launched in
 * viewModelScope, then call cartInteractor with that id. The shop and cartItems streams follow the
 * current shop as it changes. cartItems has an observer attached for the view model's lifetime:
 * init adds it and release removes it.
 */
package ua.com.wl.presentation.screens.cart

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import app.repository.ReviewRepository
import app.repository.ProjectRepository
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.ObserverDispatcher
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.domain.Result
import offers2.Offer
import app.model.CartStatus
import app.model.Shop

class CartFragmentVM(application: Application, private val configurator: Configurator,
  private val cartInteractor: ReviewRepository,
  private val shopsInteractor: ProjectRepository
): StatelessFragmentViewModel(application) {

  // Runs the action with the id of the current shop; without a current shop the action is not invoked.
  private suspend fun fetchCurrentShopId(action: suspend (shopId: Int) -> Result<Any>) {
    // If load yields no value, the action is skipped and nothing is reported. The Result returned
    // by the action is discarded.
    shopsInteractor.load(
      configurator.i(),
      configurator.h()
    ).getOrNull()?.let { chain -> action(chain.shopId) }
  }

  fun clearCart() {
    // Each call starts its own coroutine, which is cancelled when viewModelScope is cleared.
    viewModelScope.launch {
      fetchCurrentShopId { shopId -> cartInteractor.clearCart(shopId) }
    }
  }

  fun incOfferPreOrderCounter(offerId: Int, offerWeight: Float?) {
    viewModelScope.launch {
      fetchCurrentShopId { shopId -> cartInteractor.incOfferPreOrderCounter(shopId, offerId, offerWeight) }
    }
  }

  fun decOfferPreOrderCounter(offerId: Int, offerWeight: Float?) {
    viewModelScope.launch {
      fetchCurrentShopId { shopId -> cartInteractor.decOfferPreOrderCounter(shopId, offerId, offerWeight) }
    }
  }

  /**
   * flatMapLatest drops the previous shop's stream when the current shop changes. A null shop
   * switches to emptyFlow, which emits nothing, so the LiveData keeps its last value.
   */
  val shop: LiveData<Shop> = shopsInteractor.observeCurrentShop(
    configurator.i(),
    configurator.h()
  ).flatMapLatest { chain -> if (chain == null) emptyFlow() else shopsInteractor.observeProject(chain.shopId) }
    .asLiveData(viewModelScope.coroutineContext)

  /**
   * One-time counterpart of shop: returns null when there is no current shop or either load yields
   * no value.
   */
  suspend fun fetchShop(): Shop? = shopsInteractor.load(
    configurator.i(),
    configurator.h()
  ).getOrNull()?.let { chain -> shopsInteractor.loadProject(chain.shopId).getOrNull() }

  val cartItems: LiveData<List<Offer>> = shopsInteractor.observeCurrentShop(
    configurator.i(),
    configurator.h()
  ).flatMapLatest { chain -> if (chain == null) emptyFlow() else cartInteractor.observeReviews(chain.shopId) }
    .asLiveData(viewModelScope.coroutineContext)

  suspend fun fetchCart(): List<Offer>? = shopsInteractor.load(
    configurator.i(),
    configurator.h()
  ).getOrNull()?.let { chain -> cartInteractor.loadReviews(chain.shopId).getOrNull() }

  /**
   * Not scoped by shop id, since observeSummary takes no arguments.
   */
  val cartTotals: LiveData<CartStatus> = cartInteractor.observeSummary().asLiveData(viewModelScope.coroutineContext)

  val messages = MutableLiveData<CartState?>()
  @JvmField val loading = MutableLiveData(false)

  private val cartObserver: Observer<List<Offer>> = ObserverDispatcher(this, 7) as Observer<List<Offer>>

  override fun release() {
    cartItems.removeObserver(cartObserver)
  }

  init {
    // observeForever ignores lifecycle, so cartItems stays active until release removes the
    // observer.
    cartItems.observeForever(cartObserver)
  }

}
