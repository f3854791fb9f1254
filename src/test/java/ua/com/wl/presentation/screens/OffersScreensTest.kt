/*
 * Before each test, builds the shop, offers and cart interactors over the stub server with shop 2
 * made current, then drives the offers screens' view models and checks their first pages, cart
 * counts, analytics events and current shop. Pages are read by collecting a paging flow into an
 * AsyncPagingDataDiffer until it holds items and has finished refreshing. Cart counts are read
 * back through count(), and each increment or decrement is waited on until the stored count
 * catches up.
 */
package ua.com.wl.presentation.screens

import app.factories.InteractorFactory
import analytics.AnalyticsTracker
import android.app.Application
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.room.Room
import app.network.AuthInterceptor
import authrequest.AuthRequest
import authrequest.ResetPasswordRequest
import com.google.gson.Gson
import db.a_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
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
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.interactors.OffersSource
import ua.com.wl.dlp.domain.interactors.PromoType
import ua.com.wl.dlp.domain.interactors.events.publisher.EventsCenter
import ua.com.wl.dlp.domain.interactors.impl.AuthInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.CartInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.OffersInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.PromotionsInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.ShopsInteractorImpl
import ua.com.wl.presentation.screens.offer.OfferFragmentVM
import ua.com.wl.presentation.screens.offers.novelty.NoveltyOffersFragmentVM
import ua.com.wl.presentation.screens.offers.rubrics.RubricsFragmentVM
import ua.com.wl.presentation.screens.offers.search.SearchOffersFragmentVM
import ua.com.wl.presentation.screens.promotion.PromotionFragmentVM
import ua.com.wl.presentation.screens.promotions.PromotionsFragmentVM
import ua.com.wl.presentation.screens.promotions.filter.PromotionsFilter
import java.net.URI

/** Offers, search, novelties, promotions and the cart counts, through their view models against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OffersScreensTest : StandInTest() {

    /**
     * Set in start() and closed in stop(), so every test gets its own in-memory database.
     */
    private lateinit var memory: UployalDatabase
    private lateinit var shops: ShopsInteractorImpl
    private lateinit var offers: OffersInteractorImpl
    private lateinit var cart: CartInteractorImpl

    @Before
    fun start() = runBlocking {
        // Main-thread queries are allowed because the tests read through runBlocking on the main
        // thread that Robolectric runs them on.
        memory = Room.inMemoryDatabaseBuilder(context, UployalDatabase::class.java).allowMainThreadQueries().build()
        shops = ShopsInteractorImpl(mapper, EventsCenter(), retrofit.create(), db, PagingKeysDataStore(context))
        // Makes shop 2 current before any view model is built, and every test expects fetchShop to
        // return it.
        shops.submit(2, true, true)
        // The offers interactor gets both the shared database and this in-memory one.
        offers = OffersInteractorImpl(mapper, context, retrofit.create(), retrofit.create(), db, memory, PagingKeysDataStore(context))
        cart = CartInteractorImpl(mapper, db)
        // Makes the block's value Unit, so start(), an expression body over runBlocking, returns
        // Unit as JUnit expects of a setup method.
        Unit
    }

    @After
    fun stop() {
        memory.close()
    }

    /**
     * Reified form of Retrofit.create, so the service type comes from the expected type at each
     * call site.
     */
    private inline fun <reified T> Retrofit.create(): T = create(T::class.java)

    /** The ids of the first page the flow gives, as a list adapter would get them. */
    @Suppress("OPT_IN_USAGE")
    private fun <T : Any> Flow<PagingData<T>>.firstPage(id: (T) -> Int): List<Int> {
        val diff = object : DiffUtil.ItemCallback<T>() {
            override fun areItemsTheSame(a: T, b: T) = id(a) == id(b)
            // Contents are compared with equals, so any changed field counts as a change.
            override fun areContentsTheSame(a: T, b: T) = a == b
        }
        val noop = object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {}
            override fun onRemoved(position: Int, count: Int) {}
            override fun onMoved(fromPosition: Int, toPosition: Int) {}
            override fun onChanged(position: Int, count: Int, payload: Any?) {}
        }
        val differ = AsyncPagingDataDiffer(diff, noop, Dispatchers.Unconfined, Dispatchers.Unconfined)
        val job = GlobalScope.launch(Dispatchers.Unconfined) { collectLatest { differ.submitData(it) } }
        var states: androidx.paging.CombinedLoadStates? = null
        differ.addLoadStateListener { states = it }
        // Waits until items exist, the source refresh has finished and any mediator refresh is not
        // running; with no mediator, null !is Loading holds, so only the source state counts.
        waitFor { differ.itemCount > 0 && states?.let { it.refresh is LoadState.NotLoading && it.mediator?.refresh !is LoadState.Loading } == true }
        // Stops the GlobalScope collection, which would otherwise outlive the test.
        job.cancel()
        return differ.snapshot().items.map(id)
    }

    /**
     * Finds the offer's row in the list that loadReviews(2) returns and uses its sequence as the
     * count, or 0 when the offer has no row; after two increments and one decrement of offer 4 it
     * gives 1.
     */
    private fun count(offerId: Int) = runBlocking { cart.loadReviews(2).getOrThrow()!!.firstOrNull { it.id == offerId }?.sequence ?: 0 }

    @Test
    fun searchFindsOffersAndItsRowsCountIntoTheCart() {
        val analytics = AnalyticsTracker()
        val vm = SearchOffersFragmentVM(bundleOf("shop_id" to 2), context, offers, cart, shops, analytics)
        vm.searchQuery.value = "lemon"
        // Only offer 4 matches the lemon query.
        assertEquals(listOf(4), vm.offersPagingData.firstPage { it.id })
        // The search is reported to analytics with the query as a parameter.
        assertEquals("search" to "lemon", analytics.events.last().let { it.first to it.second["query"] })
        runBlocking { offers.loadOffers(OffersSource.SHOP, 2, null, 3, 1, 20) }
        // Each increment is waited on before the next, so the count steps 0, 1, 2, and the
        // decrement then brings it back to 1.
        for (n in 1..2) {
            vm.incOfferPreOrderCounter(4, null)
            waitFor { count(4) == n }
        }
        vm.decOfferPreOrderCounter(4, null)
        waitFor { count(4) == 1 }
        assertEquals(1, count(4))
        // The view model sees the shop made current in start().
        assertEquals(2, runBlocking { vm.fetchShop()!!.id })
    }

    @Test
    fun noveltiesFollowTheCurrentShopAndCount() {
        val vm = NoveltyOffersFragmentVM(context, offers, Configurator(context), cart, shops)
        // The novelty list for the current shop starts with offer 2.
        assertEquals(2, vm.shopOffers.firstPage { it.id }.first())
        vm.incOfferPreOrderCounter(2, null)
        waitFor { count(2) == 1 }
        assertEquals(1, count(2))
        assertEquals(2, runBlocking { vm.fetchShop()!!.id })
    }

    @Test
    fun promotionsAreFilteredByTypeAndOpenWithTheirOffers() {
        val promos = PromotionsInteractorImpl(mapper, retrofit.create())
        val list = PromotionsFragmentVM(context, shops, promos)
        // A filter with only the shop lists promotions 1 and 2; adding a type narrows the list to
        // promotion 2.
        list.applyFilter(PromotionsFilter(2))
        assertEquals(listOf(1, 2), list.pagingPromotions.firstPage { it.id })
        list.applyFilter(PromotionsFilter(2, PromoType.RECEIPT_CASH_BACK))
        assertEquals(listOf(2), list.pagingPromotions.firstPage { it.id })
        assertEquals(2, runBlocking { list.fetchShop()!!.id })

        val analytics = AnalyticsTracker()
        val vm = PromotionFragmentVM(bundleOf("promotion_id" to 1, "shop_id" to 2), context, cart, Configurator(context), shops,
            offers, promos, business, analytics)
        // Observing uiState starts the load, and the test then waits for the promotion itself.
        vm.uiState.observeForever { }
        waitFor { vm.promotion.value != null }
        assertEquals("Cheese week", vm.promotion.value!!.name)
        // Opening the promotion sends exactly one analytics event, a promotion view.
        assertEquals("promotion_view", analytics.events.single().first)
        assertEquals(listOf(2), vm.offers.firstPage { it.id })
    }

    @Test
    fun promotionsFilterTravelsThroughAParcelKeepingItsNulls() {
        val parcel = android.os.Parcel.obtain()
        PromotionsFilter(2, PromoType.CATEGORY_DISCOUNT, null).writeToParcel(parcel, 0)
        // Rewinds to the start so that reading begins where writing began.
        parcel.setDataPosition(0)
        // Equality with a freshly built filter shows that the type and the null third value
        // survive the round trip.
        assertEquals(PromotionsFilter(2, PromoType.CATEGORY_DISCOUNT, null), PromotionsFilter.createFromParcel(parcel))
        // Returns the parcel to the pool.
        parcel.recycle()
    }

    @Test
    fun aCartRowChangesWhenItsCountDoes() = runBlocking {
        // Offer 2 must be stored before it can be observed.
        offers.loadOffers(OffersSource.SHOP, 2, null, 1, 1, 20)
        val before = offers.observeOffer(2).first()
        cart.rateItem(2, 2, null)
        val after = offers.observeOffer(2).first()
        // Same item but different contents, so a list using WgItemDiff rebinds the row instead of
        // treating it as a new one.
        assertEquals(true, ua.com.wl.utils.WgItemDiff.INSTANCE.areItemsTheSame(before, after))
        assertEquals(false, ua.com.wl.utils.WgItemDiff.INSTANCE.areContentsTheSame(before, after))
    }

    @Test
    fun anOfferLoadsAndAddingItCountsItIntoTheCart() {
        runBlocking { offers.loadOffers(OffersSource.SHOP, 2, null, 1, 1, 20) }
        val analytics = AnalyticsTracker()
        val vm = OfferFragmentVM(bundleOf("offer_id" to 2, "shop_id" to 2), context, cart, shops, offers, consumer(), business,
            analytics, Configurator(context), ua.com.wl.utils.NetworkStatusTracker(context))
        var state: app.state.ViewState<Unit>? = null
        // Both LiveData are observed to keep them active; the wait ends only when the state is
        // Success and the description has arrived.
        vm.uiState.observeForever { state = it }
        vm.offer.observeForever { }
        waitFor { state is app.state.ViewState.Success && vm.offer.value?.description != null }
        assertEquals("<p>Mozzarella, gorgonzola, parmesan, emmental.</p>", vm.offer.value!!.description)
        vm.incOfferPreOrderCounter(2)
        // The add is awaited through its analytics event rather than through the count.
        waitFor { analytics.events.isNotEmpty() }
        assertEquals(1, count(2))
        assertEquals("pre_order_add", analytics.events.last().first)
        assertEquals(2, runBlocking { vm.fetchShop()!!.id })
    }

    @Test
    fun theRubricsOfTheCurrentShopLoad() {
        val auth = AuthInteractorImpl(mapper, retrofit.create(), db, AuthDataStore(context), business, PagingKeysDataStore(context))
        // Each dependency is wrapped in its own a_2 provider, and the factory takes them by
        // position, so this list's order must match its parameters, with the auth interactor
        // passed last.
        val deps = listOf(context, Configurator(context), cart, shops, offers, consumer(), business).map { a_2<Any?> { it } }
        val vm = InteractorFactory(deps[0], deps[1], deps[2], deps[3], deps[4], deps[5], deps[6], a_2 { auth }).get() as RubricsFragmentVM
        vm.rubrics.observeForever { }
        // The rubrics load only while observed.
        waitFor { !vm.rubrics.value.isNullOrEmpty() }
        // The current shop's two rubrics arrive in this order, and the screen also exposes the
        // current shop and a loaded paging state.
        assertEquals(listOf("Pizza", "Drinks"), vm.rubrics.value!!.map { it.name })
        assertEquals(2, vm.shop.value!!.id)
        assertEquals(true, vm.pagingUiState.value is app.state.PagingUiState.Loaded)
    }
}
