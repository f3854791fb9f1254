/*
 * Drives the purchases, order rating, pre-order, bookings, establishments, social projects, shop,
 * shop selector and chains view models against real interactors. orders() and shops() build a
 * fresh interactor on each call over the shared api, database and paging keys, and preOrder places
 * an order so the purchase screens have data to show. Results written through one interactor or
 * view model are checked through a new one, showing they persist beyond a single instance. Paged
 * lists are read through firstPage with each list's diff callback, and LiveData is kept observed
 * while the tests wait for values.
 */
package ua.com.wl.presentation.screens

import android.app.Application
import android.os.Looper
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.room.Room
import api.ApiV1Orders
import api.ApiV2Orders2
import app.network.AuthInterceptor
import app.preorder.PreOrderItem
import app.preorder.PreOrderRequest
import authrequest.AuthRequest
import authrequest.ResetPasswordRequest
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import mapper.ErrorsMapper
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.LoyaltyServer
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.store.AuthDataStore
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.interactors.impl.AuthInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.OrdersInteractorImpl
import ua.com.wl.presentation.screens.purchases.orders.OrdersFragmentVM
import ua.com.wl.presentation.screens.purchases.pre_orders.PreOrdersFragmentVM
import ua.com.wl.utils.OrderItemDiff
import ua.com.wl.dlp.domain.interactors.SocialProjectStatus
import ua.com.wl.dlp.domain.interactors.impl.SocialProjectInteractorImpl
import ua.com.wl.presentation.screens.social_project.social_project_list.SocialProjectsListFragmentVM
import ua.com.wl.utils.CharityProjectDiff
import charity.CharityProject
import ua.com.wl.dlp.domain.interactors.events.publisher.EventsCenter
import ua.com.wl.dlp.domain.interactors.impl.ShopsInteractorImpl
import ua.com.wl.presentation.screens.establishments.filter.CitiesFilterFragmentVM
import ua.com.wl.presentation.screens.establishments.filter.CityFilterWrapper
import ua.com.wl.presentation.screens.establishments.map.MapFragmentVM
import ua.com.wl.presentation.screens.establishments.shops.ShopsFragmentVM
import ua.com.wl.utils.ShopDiff
import api.BookingApi
import ua.com.wl.utils.ModelDiffCallback
import bookingrequest.BookingRequest
import ua.com.wl.dlp.domain.interactors.impl.BookingInteractorImpl
import ua.com.wl.presentation.screens.bookings.BookingsFragmentVM
import ua.com.wl.presentation.screens.bookings.booked.BookedFragmentVM
import ua.com.wl.presentation.screens.pre_order.PreOrderFragmentVM
import ua.com.wl.utils.NetworkStatusTracker
import ua.com.wl.presentation.screens.order.rate.OrderRateEvent
import ua.com.wl.presentation.screens.order.rate.OrderRateFragmentVM
import ua.com.wl.presentation.screens.order.rate.RateResult
import app.state.ViewState
import app.state.PagingUiState
import androidx.core.os.bundleOf
import ua.com.wl.utils.PreOrderDiff
import java.net.URI
import kotlinx.coroutines.flow.first
import ua.com.wl.presentation.screens.chains.ChainsFragmentVM
import ua.com.wl.presentation.screens.shop.ShopFragmentVM
import ua.com.wl.presentation.screens.shop_selector.ShopSelectorFragmentVM
import ua.com.wl.utils.ChainDiff

/** Purchases, bookings, shops, chains and social projects screens' view models, built as the app builds them, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScreensG5Test : StandInTest() {

    /**
     * Each call builds a fresh orders interactor, so a view model never shares its instance with
     * the test or with another view model.
     */
    private fun orders() = OrdersInteractorImpl(mapper, api<ApiV1Orders>(), api<ApiV2Orders2>(), db, PagingKeysDataStore(context))

    /**
     * Places a pre-order holding one unit of the given offer and returns its id; getOrThrow makes
     * a failed order fail the calling test.
     */
    private fun preOrder(offer: Int) = runBlocking {
        orders().withdrawFunds(PreOrderRequest(1, "2030-01-07", "12:00", false, 0L, null, null, listOf(PreOrderItem(offer, 1f)))).getOrThrow()!!.id
    }

    @Test
    fun purchasesListTheConsumersOrdersAndPreOrdersNewestFirst() {
        // Offers 2 then 3 are ordered, so newest first puts the second id ahead of the first; the
        // orders and pre-orders lists must both show that order.
        val ids = listOf(preOrder(2), preOrder(3)).reversed()
        assertEquals(ids, OrdersFragmentVM(context, orders(), auth).pagedOrders.firstPage(OrderItemDiff.INSTANCE).map { it.id })
        val preOrders = PreOrdersFragmentVM(context, orders(), auth)
        assertEquals(ids, preOrders.orders.firstPage(PreOrderDiff.INSTANCE).map { it.id })
        // signOut is run to completion and must report true.
        assertEquals(true, runBlocking { preOrders.signOut() }.getOrThrow())
    }

    @Test
    fun anOrderIsRatedAndItsRatingShownAgain() {
        val id = preOrder(2)
        val vm = OrderRateFragmentVM(bundleOf("rate_id" to id), context, orders(), NetworkStatusTracker(context))
        val sides = mutableListOf<Any?>()
        // The sideState of every side-effect state is recorded, in order.
        vm.uiState.observeForever { (it as? ViewState.SideEffect<*, *>)?.let { e -> sides += e.sideState } }
        waitFor { vm.uiState.value is ViewState.Success<*> }
        // The order loads before any event is pushed, and each event is followed by a wait for its
        // effect, so no event is replaced by the next before the view model handles it.
        vm.eventsFlow.value = OrderRateEvent.Rating(4)
        waitFor { vm.rating.value == 4 }
        // The comment is sent with spaces around it and is stored as Tasty, as the second view
        // model shows.
        vm.eventsFlow.value = OrderRateEvent.Comment(" Tasty ")
        waitFor { vm.comment.value != null }
        vm.eventsFlow.value = OrderRateEvent.SubmitEvent
        // Submitting gives two side states, Idle then OrderRated.
        waitFor { sides.size == 2 }
        assertEquals(listOf(RateResult.Idle, RateResult.OrderRated()), sides)
        // A fresh view model for the same order loads the saved rating 4 and comment Tasty.
        val again = OrderRateFragmentVM(bundleOf("rate_id" to id), context, orders(), NetworkStatusTracker(context))
        again.uiState.observeForever { }
        waitFor { again.comment.value != null }
        assertEquals(4 to "Tasty", again.rating.value to again.comment.value)
    }

    @Test
    fun preOrderDetailsLoadThePreOrder() {
        val id = preOrder(2)
        val vm = PreOrderFragmentVM(bundleOf("pre_order_id" to id), context, orders())
        vm.uiState.observeForever { }
        waitFor { vm.order.value != null }
        // The pre-order loads as OPENED with one trade item, matching the single item preOrder
        // sends.
        assertEquals(id to "OPENED", vm.order.value!!.id to vm.order.value!!.status?.name)
        assertEquals(1, vm.order.value!!.receipt!!.tradeItems.size)
    }

    @Test
    fun bookingsListTheConsumersTableReservations() {
        val booking = BookingInteractorImpl(mapper, api<BookingApi>(), db, PagingKeysDataStore(context))
        val id = runBlocking {
            // The first free slot returned is booked with the same count, 2, and the new
            // reservation's id is kept.
            val slot = api<BookingApi>().loadFreeSlots(1, "2030-01-07", 2).items.first()
            booking.findItems(BookingRequest(1, slot.dateTimeFrom, slot.dateTimeTo, 2)).getOrThrow()!!.id
        }
        // The bookings list must hold exactly that reservation, and the booked screen must fetch
        // it through its table_reservation_id argument.
        assertEquals(listOf(id), BookingsFragmentVM(context, booking).bookings.firstPage(ModelDiffCallback.INSTANCE).map { it.id })
        assertEquals(id, runBlocking { BookedFragmentVM(bundleOf("table_reservation_id" to id), context, booking).fetchBooking() }!!.id)
    }

    /**
     * A fresh shops interactor per call, so what one view model stores is read back through
     * another instance.
     */
    private fun shops() = ShopsInteractorImpl(mapper, EventsCenter(), api(), db, PagingKeysDataStore(context))

    @Test
    fun establishmentsShowTheShopsOfTheChosenCity() {
        val map = MapFragmentVM(context, Configurator(context), shops())
        // Filtering by city 2 gives only shop 3; -1 removes the filter and all 3 shops come back.
        map.setFilteredCityId(2)
        waitFor { map.shops.value != null }
        assertEquals(listOf(3), map.shops.value!!.map { it.id })
        map.setFilteredCityId(-1)
        waitFor { map.shops.value?.size == 3 }
        // selectShopForCity(2) leaves shop 2 as the selected shop.
        map.selectShopForCity(2)
        assertEquals(2, map.selectedShop.value?.id)

        val list = ShopsFragmentVM(context, Configurator(context), shops())
        // The setter is reflected in cityIdState; once that reads 1, the paged list gives shops 1
        // and 2.
        list.filteredCityId = 1
        waitFor { list.cityIdState.value == 1 }
        assertEquals(listOf(1, 2), list.pagedShops.firstPage(ShopDiff.INSTANCE).map { it.id })

        // City rows match on id and count as unchanged when equal.
        val byName = object : DiffUtil.ItemCallback<CityFilterWrapper>() {
            override fun areItemsTheSame(a: CityFilterWrapper, b: CityFilterWrapper) = a.id == b.id
            override fun areContentsTheSame(a: CityFilterWrapper, b: CityFilterWrapper) = a == b
        }
        // With city_id 2 in the arguments the list starts with an All cities entry, and only Lviv,
        // the third row, is selected.
        val cities = CitiesFilterFragmentVM(bundleOf("city_id" to 2), context, shops()).pagingData.firstPage(byName)
        assertEquals(listOf("All cities", "Kyiv", "Lviv"), cities.map { it.name })
        assertEquals(listOf(false, false, true), cities.map { it.selected })
    }

    /**
     * The diff callback is cast to the CharityProject item type, an unchecked cast this
     * suppression covers.
     */
    @Suppress("UNCHECKED_CAST")
    @Test
    fun socialProjectsListPagesTheActiveProjects() {
        val vm = SocialProjectsListFragmentVM(context, SocialProjectInteractorImpl(mapper, api(), db))
        // Before any page loads, the state reads Loading.
        assertEquals(PagingUiState.Loading, vm.socialProjectsState.value)
        // Pages are read straight from the view model's interactor with the ACTIVE status; the
        // first page must be non-empty and hold only ACTIVE projects.
        val pages = vm.socialProjectInteractor.pageSocialProjects(null, SocialProjectStatus.ACTIVE, 1, 20, com.facebook.appevents.ml.e_2.y())
        assertEquals(true, pages.firstPage(CharityProjectDiff.INSTANCE as DiffUtil.ItemCallback<CharityProject>).let { it.isNotEmpty() && it.all { p -> p.status?.name == "ACTIVE" } })
    }

    @Test
    fun shopDetailsLoadTheShopAndReloadOnSwipe() {
        val vm = ShopFragmentVM(bundleOf("shop_id" to 1), context, shops(), Configurator(context))
        vm.uiState.observeForever {}
        waitFor { vm.shop.value != null }
        assertEquals("Don Gustavo Podil", vm.shop.value!!.name)
        // The shop is cleared before the swipe, so seeing it non-null again shows that the refresh
        // reloaded it.
        vm.shop.value = null
        vm.onSwipeRefresh()
        waitFor { vm.shop.value != null }
        assertEquals(1, vm.shop.value?.id)
    }

    @Test
    fun shopSelectorSearchesByNameAndMakesTheChosenShopCurrent() {
        val vm = ShopSelectorFragmentVM(context, Configurator(context), shops())
        // The query pech matches only shop 2.
        vm.searchQuery.value = "pech"
        assertEquals(listOf(2), vm.pagingData.firstPage(ShopDiff.INSTANCE).map { it.id })
        // After shop 3 is selected, a new interactor loading the current shop reports 3, so the
        // choice outlives the view model's own interactor.
        runBlocking { vm.selectShop(3) }.getOrThrow()
        assertEquals(3, runBlocking { shops().load(true, false) }.getOrThrow()!!.shopId)
    }

    @Test
    fun chainsListLoadsAndAOneShopChainMakesItsShopCurrent() {
        val vm = ChainsFragmentVM(context, shops())
        // Two chains load and chain 1 has shops 1 and 2; clicking chain 2 makes shop 3 current,
        // read back through a fresh interactor.
        assertEquals(listOf("Don Gustavo", "Gustavo Coffee"), vm.chains.firstPage(ChainDiff.INSTANCE).map { it.name })
        assertEquals(listOf(1, 2), runBlocking { vm.chainShops(1).first() }.map { it.id })
        runBlocking { vm.onChainClick(2) }
        assertEquals(3, runBlocking { shops().load(true, false) }.getOrThrow()!!.shopId)
    }
}
