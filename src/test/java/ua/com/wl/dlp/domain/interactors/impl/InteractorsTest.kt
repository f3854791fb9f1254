/*
 * Drives the domain interactors against a LoyaltyServer on the configured host port, with Retrofit
 * going through the app's AuthInterceptor and AuthDataStore, and a fresh in-memory Room database
 * for each test. Most tests first sign in with the code that the server issues after
 * resetPassword. Each test then calls interactor methods and checks two things: the Result they
 * return (including mapped error messages), and what they cache in the database or emit as events.
 * The helpers create Retrofit services by reified type, unwrap a Result's error message and load
 * one refresh page from a PagingSource.
 */
package ua.com.wl.dlp.domain.interactors.impl

import android.app.Application
import androidx.paging.PagingSource
import androidx.room.Room
import api.ApiV1Orders
import api.ApiV2Orders
import api.ApiV2Orders2
import api.ApiV2Promotions
import api.ApiV2Shops
import api.BookingApi
import api.SocialProjectsApi
import app.events.NotificationEvent
import app.events.WalletEvent
import app.network.AuthInterceptor
import app.preorder.PreOrderItem
import app.preorder.PreOrderRequest
import app.profile2.ProfileRequest
import app.ratings.RateOrderRequest
import authrequest.AuthRequest
import authrequest.ResetPasswordRequest
import bookingrequest.BookingRequest
import com.google.gson.Gson
import invites.ReferralRequest
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import likes.LikeRequest
import mapper.ErrorsMapper
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.LoyaltyServer
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.store.AuthDataStore
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.exceptions.pagination.NoElementsException
import ua.com.wl.dlp.domain.interactors.PromoOrderBy
import ua.com.wl.dlp.domain.interactors.PromoOverallType
import ua.com.wl.dlp.domain.interactors.PromoStatus
import ua.com.wl.dlp.domain.interactors.PromoType
import ua.com.wl.dlp.domain.interactors.SocialProjectStatus
import ua.com.wl.dlp.domain.interactors.events.AuthEvents
import ua.com.wl.dlp.domain.interactors.events.AuthEvents.SessionEvent.FallbackType
import ua.com.wl.dlp.data.api.requests.orders.pre_order.PreOrderParams
import ua.com.wl.dlp.data.api.responses.embedded.history.transactions.types.AccountingTypeEnum
import ua.com.wl.dlp.data.api.responses.embedded.history.transactions.types.OperationTypeEnum
import votes.VoteRequest
import java.net.URI
import androidx.paging.LoadType
import androidx.paging.PagingConfig
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import api.ApiV1Offers
import ua.com.wl.dlp.domain.interactors.OffersSource
import ua.com.wl.dlp.domain.pagination.remote_mediators.CacheConfig
import ua.com.wl.dlp.domain.pagination.remote_mediators.offer.RubricOffersRemoteMediator

/** The interactors against the server stand-in, through the app's AuthInterceptor and an in-memory database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InteractorsTest {

    private val context = RuntimeEnvironment.getApplication()
    private val mapper = ErrorsMapper(Gson())
    private val phone = "+38(050)000-00-01"
    private lateinit var server: LoyaltyServer
    private lateinit var retrofit: Retrofit
    private lateinit var store: AuthDataStore
    private lateinit var db: UployalDatabase
    private lateinit var auth: AuthInteractorImpl

    @Before
    fun start() {
        val baseUrl = Configurator(context).getString("DLP_HOST_URL", "")
        server = LoyaltyServer(URI.create(baseUrl).port, LoyaltyServer.SEED).start()
        store = AuthDataStore(context)
        val client = OkHttpClient.Builder().addInterceptor(AuthInterceptor(store)).build()
        retrofit = Retrofit.Builder().baseUrl(baseUrl).client(client).addConverterFactory(GsonConverterFactory.create(Gson())).build()
        db = Room.inMemoryDatabaseBuilder(context, UployalDatabase::class.java).build()
        // The auth interactor shares the store and database that later tests inspect, so session
        // changes it makes are visible to the other interactors.
        auth = AuthInteractorImpl(mapper, api(), db, store, BusinessDataStore(context), PagingKeysDataStore(context))
    }

    @After
    fun stop() {
        // The server and the in-memory database are per test, so nothing carries over between
        // tests.
        server.stop()
        db.close()
    }

    /**
     * The service type comes from the type parameter, so calls such as the constructor arguments
     * in consumer() get their type from the parameter they fill.
     */
    private inline fun <reified T> api(): T = retrofit.create(T::class.java)

    private fun consumer() = ConsumerInteractorImpl(mapper, context, api(), api(), db, BusinessDataStore(context))

    /**
     * getOrThrow turns a failed sign-in into an exception, so a broken setup fails at this call
     * and not at a later assertion.
     */
    private suspend fun signIn(who: String = phone) {
        auth.resetPassword(ResetPasswordRequest(who))
        auth.signIn(AuthRequest(who, server.smsCode(who)), "1.0").getOrThrow()
    }

    /**
     * Casts to Result.Error, so a Success here fails the test with a ClassCastException instead of
     * returning a message.
     */
    private fun Result<*>.error() = (this as Result.Error).exception.message


    /**
     * Loads one refresh page of up to 20 items with no key.
     */
    private suspend fun <T : Any> PagingSource<Int, T>.first() = load(PagingSource.LoadParams.Refresh(null, 20, false))

    @Test
    fun authSignsInUpAndOutAndRenewsExpiredSessions() = runBlocking {
        // Without a code, signIn only reports whether the phone is registered.
        assertTrue(auth.signIn(AuthRequest(phone)).getOrThrow()!!.isRegistered)
        assertEquals(true, auth.isLoginAvailable("+38(067)765-43-21").getOrThrow())
        val newPhone = "+38(067)765-43-21"
        auth.resetPassword(ResetPasswordRequest(newPhone))
        // A wrong code gives the server's credentials error, mapped into the exception message.
        assertEquals("ERROR_WRONG_CREDENTIALS", auth.signUp(AuthRequest(newPhone, "x"), null).error())
        assertTrue(auth.signUp(AuthRequest(newPhone, server.smsCode(newPhone), firstName = "Ivan"), null) is Result.Success)
        assertEquals(store.getToken(), auth.loadCurrentUser().getOrThrow()!!.token)

        // A negative lifetime makes the server issue tokens that are already expired, so the next
        // authorised call fails with ERROR_JWT_EXPIRED until the session is refreshed under a
        // 60-second lifetime.
        server.tokenTtlMillis = -1
        signIn()
        assertEquals("ERROR_JWT_EXPIRED", auth.loadCurrentUser().error())
        server.tokenTtlMillis = 60_000
        val renewed = auth.refreshSession().getOrThrow()!!
        assertEquals(renewed.token, auth.loadCurrentUser().getOrThrow()!!.token)

        // UNDISPATCHED runs the collector up to its first suspension right away, so it is already
        // subscribed when logout emits; a lazily started collector could miss the event.
        val event = async(start = CoroutineStart.UNDISPATCHED) { auth.eventsFlow().first() }
        assertEquals(true, auth.logout().getOrThrow())
        assertEquals(AuthEvents.SessionEvent(FallbackType.SIGNED_OUT), event.await())
        assertNull(store.getToken())
        // Logout cleared the stored tokens, so the next request has none to send, and refreshing
        // the ended session is rejected.
        assertEquals("TOKEN_REQUIRED", auth.loadCurrentUser().error())
        assertEquals("ERROR_JWT_INVALID", auth.refreshSession().error())
    }

    @Test
    fun consumerKeepsProfileBalanceAndCodes() = runBlocking {
        signIn()
        val consumer = consumer()
        // Subscribed before loadUserBadges so that the name event it emits is caught.
        val names = async(start = CoroutineStart.UNDISPATCHED) { consumer.eventsFlow().first() }
        assertEquals("Olena Koval", consumer.loadUserBadges().getOrThrow()!!.fullName)
        assertTrue(names.await().toString().contains("NameEvent"))
        assertEquals(150L, consumer.loadAccountInfo().getOrThrow()!!.bonusesBalance)
        consumer.loadQrCode()
        assertEquals("7700000001", consumer.observeUserStats().first().qrCode)
        // Updating the profile with city id 2 also writes that city as the native city, which is
        // checked by name two lines below.
        consumer.uploadAvatar(ProfileRequest(null, null, null, "o@k.ua", null, 2, null, null, null, null, null, null, null, null))
        assertEquals("o@k.ua" to 2, consumer.observeUserStats().first().let { it.email to it.city })
        assertEquals("Lviv", db.cityDao().getNativeCity()!!.name)
        assertEquals("Guest", consumer.loadRankStats(null).getOrThrow()!!.name)
        assertEquals("NOT_FOUND", consumer.updateUserSettings(ReferralRequest("NOPE")).error())

        val friend = "+38(063)111-22-33"
        auth.resetPassword(ResetPasswordRequest(friend))
        // signUp replaces the stored session with the new account's, so signIn() switches back
        // before reading the feed of referred users.
        auth.signUp(AuthRequest(friend, server.smsCode(friend), firstName = "Petro", referralCode = "OLENA1"), null)
        signIn()
        assertEquals(listOf("Petro"), consumer.loadUserFeed(1, 10).getOrThrow()!!.items.map { it.firstName })
    }

    @Test
    fun promotionsNewsAndHistory() = runBlocking {
        signIn()
        val promos = PromotionsInteractorImpl(mapper, api<ApiV2Promotions>())
        fun ids(r: Result<network.responses.PagedResponse<promotions.Promotion>>) = r.getOrThrow()!!.items.map { it.id }
        assertEquals(listOf(2), ids(promos.loadPromos(null, null, PromoType.RECEIPT_CASH_BACK, null, null, null, null, 1, 20)))
        assertEquals(listOf(1), ids(promos.loadPromos(null, null, null, null, null, PromoOverallType.DISCOUNT, null, 1, 20)))
        assertEquals(listOf(1, 2), ids(promos.loadPromos(null, null, null, null, PromoStatus.ACTIVE, null, PromoOrderBy.PERCENT_DESC, 1, 20)))
        // ApiPagingSource is given the page size and a lambda that fetches page p of size s; the
        // FINISHED filter yields an empty first page here.
        val finished = ApiPagingSource(mapper, 20) { p, s -> api<ApiV2Promotions>().loadPromotions(null, p, s, "FINISHED").result }.first()
        assertTrue((finished as PagingSource.LoadResult.Page).data.isEmpty())

        // Loading the account first caches the user, so the balance change from the banner below
        // can be seen in observeUser.
        val consumer = consumer().apply { loadAccountInfo() }
        val news = NewsFeedInteractorImpl(mapper, context, api<ApiV2Shops>(), db)
        // With page size 2 the first page holds two items and points to page 2 as the next key.
        val page = ApiPagingSource(mapper, 2) { p, s -> api<ApiV2Shops>().loadNews(p, s).result }.first() as PagingSource.LoadResult.Page
        assertEquals(2 to 2, page.data.size to page.nextKey)
        val bonuses = async(start = CoroutineStart.UNDISPATCHED) { news.eventsFlow().first() }
        // Viewing the banner raises the balance from 150 to 160, and the same value goes out as a
        // wallet event and into the cached user.
        assertEquals(160L, news.loadBannerDetails(1).getOrThrow()!!.bonusesBalance)
        assertEquals(WalletEvent.BonusesBalanceEvent(160L), bonuses.await())
        assertEquals(160L, consumer.observeUser().first().bonusesBalance)
        assertEquals("NOT_FOUND", news.loadBanner(99).error())

        val history = HistoryInteractorImpl(mapper, api<ApiV2Orders>(), db)
        val read = history.loadNewsList(0, 1).getOrThrow()!!.items.first()
        assertEquals(OperationTypeEnum.ARTICLE_VIEW to AccountingTypeEnum.ACCRUAL, read.type to read.accountingType)
        // Subscribed before the like, whose result comes with a counter event of 0.
        val counter = async(start = CoroutineStart.UNDISPATCHED) { history.eventsFlow().first() }
        assertEquals(true, history.likeArticle(LikeRequest()).getOrThrow())
        assertEquals(NotificationEvent.NotificationsCounterEvent(0), counter.await())
    }

    @Test
    fun ordersBookingsAndSocialProjects() = runBlocking {
        signIn()
        val orders = OrdersInteractorImpl(mapper, api<ApiV1Orders>(), api<ApiV2Orders2>(), db, PagingKeysDataStore(context))
        val delivery = PreOrderParams(PreOrderParams.DeliveryType.DELIVERY, "Khreshchatyk", "1", null, null, null, null, null, 1,
            PreOrderParams.PaymentMethod.ONLINE, null, PreOrderParams.OperatorCallback.NOT_NEED)
        // One cart line: item 2 with quantity 2, for shop 1, with the delivery parameters above.
        val cart = PreOrderRequest(1, "2030-01-07", "12:00", false, 0L, null, delivery, listOf(PreOrderItem(2, 2f)))
        val preOrder = orders.withdrawFunds(cart).getOrThrow()!!
        assertEquals(preOrder.id, orders.loadWallet(preOrder.id).getOrThrow()!!.id)
        assertEquals(listOf(preOrder.id), orders.loadTransactions(0, 1).getOrThrow()!!.items.map { it.id })
        assertEquals(preOrder.id, orders.observeBalance(preOrder.id).first().id)
        // A rating of 6 is out of range and rejected; 5 is accepted and echoed back.
        assertEquals("ERROR_RATE_VALUE", orders.transferFunds(preOrder.id, RateOrderRequest(6, "")).error())
        assertEquals(5, orders.transferFunds(preOrder.id, RateOrderRequest(5, "Tasty")).getOrThrow()!!.value)
        assertEquals("ERROR_EMPTY_CART", orders.withdrawFunds(PreOrderRequest(1, "2030-01-07", "12:00", false, 0L, null, null, emptyList())).error())

        val booking = BookingInteractorImpl(mapper, api<BookingApi>(), db, PagingKeysDataStore(context))
        // A free slot for 2 guests is read through the API directly, so the booking below asks for
        // a time the server offers.
        val slot = api<BookingApi>().loadFreeSlots(1, "2030-01-07", 2).items.first()
        val booked = booking.findItems(BookingRequest(1, slot.dateTimeFrom, slot.dateTimeTo, 2)).getOrThrow()!!
        assertEquals(booked.id, booking.observeItem(booked.id).first().id)
        assertEquals(true, booking.isItemSaved(booked.id).getOrThrow())
        // The booking is cancelled through the API, not the interactor, and isItemSaved must then
        // report false.
        api<BookingApi>().cancelBooking(booked.id)
        assertEquals(false, booking.isItemSaved(booked.id).getOrThrow())
        assertEquals("ERROR_GUESTS_COUNT", booking.findItems(BookingRequest(1, slot.dateTimeFrom, slot.dateTimeTo, 20)).error())

        val projects = SocialProjectInteractorImpl(mapper, api<SocialProjectsApi>(), db)
        assertEquals(listOf(3), projects.loadSocialProjects(null, SocialProjectStatus.FINISHED, 1, 20).getOrThrow()!!.items.map { it.id })
        // The first vote with 0 bonuses succeeds; repeating it is refused, while the later vote
        // with 100 bonuses on the same project still succeeds.
        assertEquals(15, projects.voteSocialProject(1, VoteRequest(0)).getOrThrow()!!.votesCount)
        assertEquals("ERROR_ALREADY_VOTED", projects.voteSocialProject(1, VoteRequest(0)).error())
        assertEquals(1300L, projects.voteSocialProject(1, VoteRequest(100)).getOrThrow()!!.bonusesCollected)
        assertEquals("ERROR_NOT_ENOUGH_BONUSES", projects.voteSocialProject(2, VoteRequest(100_000)).error())
    }

    @Test
    @OptIn(androidx.paging.ExperimentalPagingApi::class)
    fun offersCacheListingsAndTheCartCountsAndTotals() = runBlocking {
        signIn()
        // A second in-memory database goes to the interactor alongside db; the in-memory provider
        // below reads search results that the interactor keeps.
        val memory = Room.inMemoryDatabaseBuilder(context, UployalDatabase::class.java).build()
        val offers = OffersInteractorImpl(mapper, context, api(), api(), db, memory, PagingKeysDataStore(context))
        suspend fun rows(source: PagingSource<Int, offers2.Offer>) = (source.first() as PagingSource.LoadResult.Page).data.map { it.id }
        assertEquals(listOf(1, 2), offers.loadOffers(OffersSource.SHOP, 2, null, 1, 1, 20).getOrThrow()!!.items.map { it.id })
        assertEquals(listOf(1, 2), rows(OffersPagingDataProvider(OffersSource.SHOP, offers, 2, 1)()))
        // An empty paging state with no loaded pages is enough for a REFRESH call on the mediator.
        val state = PagingState<Int, offers2.Offer>(emptyList(), null, PagingConfig(20), 0)
        val menu = RubricOffersRemoteMediator(1, CacheConfig(), db.itemDao(), OffersSource.SHOP, 2, null, 0, offers, PagingKeysDataStore(context))
        // The refresh writes the rubric listing into db's item table, which the search, promo and
        // novelty providers then page.
        assertTrue(menu.load(LoadType.REFRESH, state) is RemoteMediator.MediatorResult.Success)
        assertEquals(listOf(1, 2, 4), rows(SearchOffersPagingDataProvider(OffersSource.SHOP, offers, 2)()))
        assertEquals(listOf(2), rows(PromoOffersPagingDataProvider(OffersSource.SHOP, offers, 2)()))
        assertEquals(listOf(2, 4), rows(NoveltyOffersPagingDataProvider(OffersSource.SHOP, -1, offers, 2, PagingConfig(20))()))
        // The same mediator with 2 in place of 0 finds nothing and reports NoElementsException as
        // its error.
        val empty = RubricOffersRemoteMediator(1, CacheConfig(), db.itemDao(), OffersSource.SHOP, 2, null, 2, offers, PagingKeysDataStore(context))
        assertTrue((empty.load(LoadType.REFRESH, state) as RemoteMediator.MediatorResult.Error).throwable is NoElementsException)
        offers.searchOffers(OffersSource.SHOP, 1, null, null, 2, "lemon", 20).getOrThrow()
        assertEquals(listOf(4), rows(OffersPagingDataInMemoryProvider(offers)()))
        // The offer is made a favourite through the API directly, so that removing it through the
        // interactor has something to undo.
        api<ApiV1Offers>().addToFavourite(1)
        assertEquals(true, offers.removeOfferFromFavourite(1).getOrThrow())
        assertEquals(false, offers.observeOffer(1).first().isFavourite)

        val cart = CartInteractorImpl(mapper, db)
        // The steps add item 2 and raise it to 2, then add item 4 and step it back down, which
        // leaves only item 2 with a count of 2 in shop 2's cart.
        cart.rateItem(2, 2, null)
        cart.incPreOrderCounter(2, 2, null)
        cart.rateItem(2, 4, null)
        cart.updateRating(2, 4, null)
        cart.decPreOrderCounter(2, 4, null)
        assertEquals(listOf(2 to 2), cart.loadReviews(2).getOrThrow()!!.map { it.id to it.sequence })
        assertEquals(app.model.CartStatus(2, 2, 500f), cart.observeSummary().first())
        // Reloading the shop's offers must keep the cart count of 2.
        offers.loadOffers(OffersSource.SHOP, 2, null, 1, 1, 20)
        assertEquals(2, cart.observeReviews(2).first().single().sequence)
        assertTrue(cart.rateItem(2, 99, null) is Result.Error)
        cart.clearCart(2)
        assertEquals(app.model.CartStatus(2, 0, 0f), cart.observeSummary().first())
        // coroutineScope waits for all four launches on IO threads; the single row ending at 4
        // shows that no concurrent increment was lost.
        kotlinx.coroutines.coroutineScope { repeat(4) { launch(kotlinx.coroutines.Dispatchers.IO) { cart.rateItem(2, 2, null) } } }
        assertEquals(4, cart.loadReviews(2).getOrThrow()!!.single().sequence)
        memory.close()
    }

    @Test
    fun shopsCitiesAndTheCurrentShop() = runBlocking {
        signIn()
        val shops = ShopsInteractorImpl(mapper, ua.com.wl.dlp.domain.interactors.events.publisher.EventsCenter(), api(), db, PagingKeysDataStore(context))
        assertEquals(listOf("Kyiv", "Lviv"), shops.getCoupons().getOrThrow()!!.map { it.name })
        // Selecting city 2 makes it the current city for getCoupon and observeCity.
        shops.createProject(app.model.City(2, "Lviv", false))
        assertEquals("Lviv", shops.getCoupon().getOrThrow()!!.name)
        assertEquals(2, shops.observeCity().first().id)
        assertEquals(listOf(2) to null, shops.getCouponPage(2, 1).getOrThrow()!!.let { p -> p.items.map { it.id } to p.nextPage })
        assertEquals(1, shops.fetch().getOrThrow()?.shopId)
        // Choosing shop 3 stores it together with the current city 2.
        assertTrue(shops.submit(3, true, true) is Result.Success)
        assertEquals(3 to 2, shops.observe().first()!!.let { it.shopId to it.cityId })
        // With the cache cleared, load has to fetch the current shop from the server, which still
        // reports shop 3.
        shops.clearCache()
        assertEquals(3, shops.load(false, true).getOrThrow()!!.shopId)
        assertEquals(listOf(1, 2), shops.loadProjectList(1, null, false, 1, 20).getOrThrow()!!.items.map { it.id })
        assertEquals("Don Gustavo Pechersk", shops.observeProject(2).first().name)
        // Refreshing city 2 replaces the cached projects for it, after which only project 3 is
        // observed.
        shops.refreshShops(2, false, true)
        assertEquals(listOf(3), shops.observeProjects(2, null, false).first().map { it.id })
        assertEquals(true, shops.loadProject(1).getOrThrow()!!.permissions.deliveryAvailable)
        assertEquals("NOT_FOUND", shops.loadProject(99).error())
    }
}
