/*
 * Runs the app's Retrofit API interfaces end to end against a LoyaltyServer built from its seed
 * data. The server listens on the port of DLP_HOST_URL, and each test gets a new server, so every
 * test starts from the same seeded consumer. A test signs in, builds the interfaces it needs from
 * one shared Retrofit, and checks responses, how state carries across calls, and how ErrorsMapper
 * turns failures into error codes. One OkHttp interceptor attaches the current token, so assigning
 * token changes the session that later calls use.
 */
package api

import android.app.Application
import app.preorder.PreOrderItem
import app.preorder.PreOrderRequest
import app.profile2.ProfileRequest
import app.ratings.RateOrderRequest
import authrequest.AuthRequest
import authrequest.RefreshRequest
import bookingrequest.BookingRequest
import com.google.gson.Gson
import errors.toApiErrorType
import kotlinx.coroutines.runBlocking
import mapper.ErrorsMapper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import ua.com.wl.dlp.data.api.requests.orders.pre_order.PreOrderParams
import ua.com.wl.dlp.domain.exceptions.api.ApiErrorType
import votes.VoteRequest
import java.net.URI

/** The Retrofit interfaces against the server stand-in, started on the port of the app's DLP_HOST_URL. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServerApiTest {

    /**
     * A new server per test, so changes such as favourites, bookings or a shorter token lifetime
     * never leak into another test.
     */
    private lateinit var server: LoyaltyServer
    private lateinit var retrofit: Retrofit
    /**
     * The interceptor reads this on every request, so a token assigned mid-test applies to the
     * next call. While it is null, requests go out with no Authorization header.
     */
    private var token: String? = null
    /**
     * The seeded consumer's phone. signIn pairs it with a fixed password, and errorsMapping reads
     * this account's first name as Olena.
     */
    private val phone = "+38(050)000-00-01"

    @Before
    fun start() {
        // Retrofit and the server both derive from the same configured URL, so requests reach the
        // server that was just started.
        val baseUrl = Configurator(RuntimeEnvironment.getApplication()).getString("DLP_HOST_URL", "")
        server = LoyaltyServer(URI.create(baseUrl).port, LoyaltyServer.SEED).start()
        // The header is added per request rather than fixed at build time, so refreshing or
        // replacing the token needs no new client.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            chain.proceed(token?.let { request.newBuilder().header("Authorization", "Bearer $it").build() } ?: request)
        }.build()
        retrofit = Retrofit.Builder().baseUrl(baseUrl).client(client).addConverterFactory(GsonConverterFactory.create(Gson())).build()
    }

    @After
    fun stop() {
        // errorsMapping stops the server itself before this runs. runCatching keeps a second stop
        // from failing the test.
        runCatching { server.stop() }
    }

    /**
     * Each call builds a new Retrofit proxy for the interface type, and all proxies share the
     * client and its token interceptor.
     */
    private inline fun <reified T> api(): T = retrofit.create(T::class.java)

    /**
     * Returns the whole session, not just the token, so errorsMapping can later use its refresh
     * token.
     */
    private suspend fun signIn() = api<ApiV2>().signIn(AuthRequest(phone, password = "gustavo")).result.also { token = it.token }

    /**
     * Returns the throwable the suspend block raised. If the block succeeds, exceptionOrNull() is
     * null and the !! throws, which fails the test.
     */
    private fun failure(block: suspend () -> Unit): Throwable =
        runCatching { runBlocking { block() } }.exceptionOrNull()!!

    @Test
    fun auth() = runBlocking {
        val auth = api<ApiV2>()
        val newPhone = "+38(067)123-45-67"
        assertFalse(auth.checkPhone(AuthRequest(newPhone)).result.isRegistered)
        auth.sendSmsCode(AuthRequest(newPhone))
        // A code the server never issued is rejected, and ErrorsMapper exposes the server's error
        // code as the message.
        assertEquals("ERROR_WRONG_CREDENTIALS", ErrorsMapper(Gson()).map(failure { auth.signUp(AuthRequest(newPhone, code = "x")) }).message)
        // server.smsCode reads the code the server issued for this number. OLENA1 is the seeded
        // consumer's invite code, as loadInvite shows in consumer().
        val session = auth.signUp(AuthRequest(newPhone, server.smsCode(newPhone), firstName = "Taras", referralCode = "OLENA1")).result
        assertTrue(auth.checkPhone(AuthRequest(newPhone)).result.isRegistered)
        auth.sendSmsCode(AuthRequest(newPhone))
        assertTrue(auth.signIn(AuthRequest(newPhone, server.smsCode(newPhone))).isSuccessful)
        // The token from the refresh replaces the sign-in one, so the profile read below also
        // shows that a refreshed token is accepted.
        token = auth.refreshToken(RefreshRequest(session.refreshToken)).result.token
        assertEquals("Taras", api<ApiV2Service>().loadProfile().result.firstName)
        auth.signOut()
        // After signOut the token still held is refused with ERROR_JWT_INVALID.
        assertEquals("ERROR_JWT_INVALID", ErrorsMapper(Gson()).map(failure { api<ApiV2Service>().loadProfile() }).message)
    }

    @Test
    fun consumer() = runBlocking {
        signIn()
        val v1 = api<ApiV1>()
        val v2 = api<ApiV2Service>()
        assertEquals("7700000001", v1.loadQrCode().result.qrCode)
        v1.uploadAvatar(byteArrayOf(1, 2, 3).toRequestBody("image/jpeg".toMediaType()))
        assertEquals(3, v1.loadAvatar().bytes().size)
        assertEquals("OLENA1", v1.loadInvite().result.inviteCode)
        // Only the email and the 2 in the sixth position are set. The profile read next shows the
        // 2 coming back as the city Lviv.
        v2.updateProfile(ProfileRequest(null, null, null, "o@k.ua", null, 2, null, null, null, null, null, null, null, null))
        val profile = v2.loadProfile().result
        assertEquals("o@k.ua" to "Lviv", profile.email to profile.city?.name)
        assertEquals(false, v2.updateSettings(responses.SettingsResponse(false, null, null)).result.pushEnabled)
        // single() throws unless exactly one rank is marked current.
        assertEquals("Guest", v2.loadRanks().items.single { it.isCurrent }.name)
        val coupons = v2.loadCoupons(1, 1).result
        // A one-item first page holds coupon 1 and points to page 2.
        assertEquals(listOf(1) to 2, coupons.items.map { it.id } to coupons.nextPage)
        val coupon = v2.loadCoupon(2).result
        // Coupon 2 is used, not usable and past its date range, while coupon 1 is still within its
        // range.
        assertEquals(listOf(true, false, true, false), listOf(coupon.isUsed, coupon.isUsable, coupon.isDateRangeExpired, coupons.items[0].isDateRangeExpired))
        assertEquals("media/coupons/2.jpg", coupon.imageUrl)
    }

    @Test
    fun shopsNewsAndPromotions() = runBlocking {
        signIn()
        val shops = api<ApiV2Shops2>()
        assertEquals(listOf("Kyiv", "Lviv"), shops.loadCities().items.map { it.name })
        assertEquals(listOf(1, 2), shops.loadChains(1).items.single().shops.map { it.id })
        // On page 2 with size 2, only shop 3 is left, and nextPage is null because this is the
        // last page.
        val page = shops.loadShops(null, null, 2, 2).result
        assertEquals(listOf(3) to null, page.items.map { it.id } to page.nextPage)
        shops.setCurrentShop(2)
        assertEquals(2, shops.loadCurrentShop().result.id)
        assertEquals(3, shops.loadDeliveryPrices(1).items.size)
        val news = api<ApiV2Shops>()
        assertEquals(2, news.loadNews(1, 2).result.nextPage)
        assertEquals(160L, news.readArticle(1).result.bonusesBalance)
        // Reading the same article a second time leaves the balance at 160.
        assertEquals(160L, news.readArticle(1).result.bonusesBalance)
        assertTrue(news.loadArticle(1).result.content!!.contains("terrace"))
        assertEquals(listOf(2), api<ApiV2Promotions>().loadPromotions("RECEIPT_CASH_BACK", null, null).result.items.map { it.id })
    }

    @Test
    fun offers() = runBlocking {
        signIn()
        val offers = api<ApiV2Offers>()
        assertEquals(listOf(1, 2, 3), offers.loadRubrics(1, null, null).result.items.map { it.id })
        assertEquals(listOf(4, 5), offers.loadRubricOffers(3, 3, null, null).result.items.map { it.id })
        // Searching "CARBON" in shop 1 returns only offer 3.
        assertEquals(listOf(3), offers.searchOffers(1, "CARBON", null, null).result.items.map { it.id })
        assertEquals(listOf(2, 4), offers.loadNovelties(1, null, null).result.items.map { it.id })
        assertEquals("four cheeses", offers.loadOffer(2).result.ingredients)
        val favourites = api<ApiV1Offers>()
        assertTrue(favourites.addToFavourite(4).isSuccessful)
        assertEquals(listOf(4), favourites.loadFavourites(null, null).result.items.map { it.id })
        assertTrue(favourites.removeFromFavourite(offerId = 4).isSuccessful)
        assertTrue(favourites.loadFavourites(null, null).result.items.isEmpty())
        // Removing an offer that was never added is answered with an unsuccessful Response rather
        // than an exception.
        assertFalse(favourites.removeFromFavourite(offerId = 99).isSuccessful)
    }

    @Test
    fun ordersAndHistory() = runBlocking {
        signIn()
        val orders = api<ApiV2Orders2>()
        val delivery = PreOrderParams(PreOrderParams.DeliveryType.DELIVERY, "Khreshchatyk", "1", null, null, null, null, null, 1,
            PreOrderParams.PaymentMethod.ONLINE, null, PreOrderParams.OperatorCallback.NOT_NEED)
        // Two of offer 2 and one of offer 4 in shop 1, with 100 passed as the fifth argument.
        val cart = PreOrderRequest(1, "2030-01-07", "12:00", true, 100L, null, delivery, listOf(PreOrderItem(2, 2f), PreOrderItem(4, 1f)))
        val receipt = orders.calculatePreOrder(cart).result
        // Traced: the items total 570.00 and discounts bring them to 520.00. The 100 passed in the
        // cart lowers the money part to 420.00.
        assertEquals(listOf("570.00", "520.00", "420.00"), listOf(receipt.totalPrice, receipt.discountTotalPrice, receipt.totalPriceInMoney))
        val preOrder = orders.createPreOrder(cart).result
        // Delivery is charged only once the pre-order is created. The calculation above has no
        // delivery price in its assertions.
        assertEquals("30.00", preOrder.deliveryPrice)
        // The new pre-order is the only entry in both the pre-order list and the order list.
        assertEquals(preOrder.id, orders.loadPreOrders(null, null).result.items.single().id)
        assertEquals(preOrder.id, orders.loadOrders(null, null).result.items.single().id)
        assertEquals("420.00", orders.loadOrder(preOrder.id).result.totalPriceInMoney)
        assertEquals(5, api<ApiV1Orders>().rateOrder(preOrder.id, RateOrderRequest(5, "Tasty")).result.value)
        // An ONLINE pre-order that was never paid reports NOT_PAID.
        assertTrue(api<ApiV1Orders>().loadPaymentStatus(preOrder.id).result.toString().contains("NOT_PAID"))
        val history = api<ApiV2Orders>()
        // Bonus amounts are signed: the first page of two holds an accrual of 13 and a write-off
        // of -100.
        assertEquals(listOf(13L, -100L), history.loadTransactions(1, 2).result.items.map { it.bonuses })
        val notification = history.loadNotifications(null, null).result.items.first()
        assertEquals(true, history.markNotificationRead(notification.id).result.isRead)
        // After marking all notifications read, the unread counter drops to 0.
        assertEquals(0, history.markAllNotificationsRead().result.notificationsCounter)
    }

    @Test
    fun bookingAndSocialProjects() = runBlocking {
        signIn()
        val booking = api<BookingApi>()
        val slot = booking.loadFreeSlots(1, "2030-01-07", 2).items.first()
        val request = BookingRequest(1, slot.dateTimeFrom, slot.dateTimeTo, 2)
        // The same slot is booked twice. Both bookings succeed, so that slot had two free tables.
        booking.book(request)
        val second = booking.book(request).result
        // With both tables taken, the slot is no longer first, and 14:00 is the earliest free
        // slot.
        assertEquals("2030-01-07 14:00", booking.loadFreeSlots(1, "2030-01-07", 2).items.first().dateTimeFrom)
        // A third booking of the full slot gets HTTP 400, which Retrofit raises as HttpException.
        assertEquals(400, (failure { booking.book(request) } as retrofit2.HttpException).code())
        booking.cancelBooking(second.id)
        // Cancelling one booking returns the slot to the top of the list with exactly one free
        // table.
        assertEquals(slot.dateTimeFrom to 1, booking.loadFreeSlots(1, "2030-01-07", 2).items.first().let { it.dateTimeFrom to it.freeTables })
        assertEquals(2, booking.loadBookings(null, null).result.items.size)
        val projects = api<SocialProjectsApi>()
        assertEquals(listOf(1, 2), projects.loadProjects("ACTIVE", null, null).result.items.map { it.id })
        assertTrue(projects.vote(1).result.isVoted)
        // Donating 100 bonuses raises the project's collected total to 1300.
        assertEquals(1300L, projects.donate(1, VoteRequest(100)).result.bonusesCollected)
        // The consumer's bonus balance reads 50 after the donation.
        assertEquals(50L, api<ApiV1>().loadInvite().result.bonusesBalance)
    }

    @Test
    fun errorsMapping() = runBlocking {
        signIn()
        val mapper = ErrorsMapper(Gson())
        val notFound = mapper.map(failure { api<ApiV2Shops2>().loadShop(99) })
        // A missing shop maps to NOT_FOUND, with no ApiErrorType for its cause.
        assertEquals("NOT_FOUND" to null, notFound.message to notFound.cause.toApiErrorType())
        // A negative lifetime makes every token the server issues already expired.
        server.tokenTtlMillis = -1
        val session = signIn()
        val expired = mapper.map(failure { api<ApiV2Service>().loadProfile() })
        // The expired token is refused with 401 and ERROR_JWT_EXPIRED.
        assertEquals("ERROR_JWT_EXPIRED" to 401, expired.message to (expired.cause as retrofit2.HttpException).code())
        server.tokenTtlMillis = 60_000
        // Once the lifetime is positive again, the refresh token from the expired session still
        // yields a working access token.
        token = api<ApiV2>().refreshToken(RefreshRequest(session.refreshToken)).result.token
        assertEquals("Olena", api<ApiV2Service>().loadProfile().result.firstName)
        server.stop()
        // With the server stopped, the connection failure maps to SERVER_UNREACHABLE.
        assertEquals(ApiErrorType.SERVER_UNREACHABLE, mapper.map(failure { api<ApiV2Service>().loadProfile() }).cause.toApiErrorType())
    }
}
