/*
 * Builds the HTTP and persistence objects through the app's factory classes and checks them
 * against a LoyaltyServer started on the port of DLP_HOST_URL. It confirms the logging level, the
 * interceptor order, the timeout and the redirect flags of the client, then wires a Retrofit on
 * that client. The test then drives the auth, history, orders and booking interactors that the
 * factories assemble from that Retrofit, the ErrorsMapper and the database. The auth step signs in
 * before the later API and interactor calls, which use the same store-backed AuthInterceptor.
 */
package app.di.factory

import android.app.Application
import api.ApiV2
import api.ApiV2Orders
import api.ApiV2Service
import app.events.AnalyticsEvent
import app.events.NotificationEvent
import app.factories.HistoryInteractorFactory
import app.factories.OrdersInteractorFactory
import app.network.AuthInterceptor
import authrequest.AuthRequest
import authrequest.ResetPasswordRequest
import com.google.android.gms.measurement.internal.y
import com.google.gson.Gson
import db.Provider
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.e0_2
import likes.LikeRequest
import mapper.ErrorsMapper
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
import ua.com.wl.dlp.domain.interactors.events.publisher.EventsCenter
import ua.com.wl.dlp.domain.interactors.impl.AuthInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.BookingInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.HistoryInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.OrdersInteractorImpl
import java.net.URI
import java.util.concurrent.TimeUnit

/** The OkHttp/Retrofit stack and the interactor factories as the app's component wires them, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HttpStackTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Passed unchanged as the first argument to every factory below.
     */
    private val module = e0_2(0)

    /**
     * Wraps a fixed value in a Provider that hands back that same instance on every get.
     */
    private fun <T : Any> p(value: T) = Provider { value }

    @Test
    fun factoriesBuildTheClientApisAndInteractors() = runBlocking {
        val baseUrl = Configurator(context).getString("DLP_HOST_URL", "")
        val server = LoyaltyServer(URI.create(baseUrl).port, LoyaltyServer.SEED).start()
        try {
            val store = AuthDataStore(context)
            // Given true, this factory produces a logging interceptor at BODY level.
            val logging = NetworkApiFactory(module, p(true), 1).get() as HttpLoggingInterceptor
            assertEquals(HttpLoggingInterceptor.Level.BODY, logging.level)
            val auth = AuthInterceptor(store)
            val client = InteractorFactory(module, p(auth), p(logging), p(false), p(Interceptor { it.proceed(it.request()) }), 0).get() as OkHttpClient
            // The application interceptors are exactly auth, then logging. The pass-through
            // interceptor given to the factory is not among them.
            assertEquals(listOf<Interceptor>(auth, logging), client.interceptors)
            assertEquals(TimeUnit.SECONDS.toMillis(10), client.readTimeoutMillis.toLong())
            // Both plain and HTTP-to-HTTPS redirects are off, so the client does not follow
            // redirects at all.
            assertFalse(client.followRedirects || client.followSslRedirects)
            val gson = Gson()
            val retrofit = Retrofit.Builder().baseUrl(baseUrl).client(client).addConverterFactory(GsonConverterFactory.create(gson)).build()
            val mapper = ApiServiceFactory(module, p(gson), 0).get() as ErrorsMapper
            val db = DatabaseFactory(y(), p(context), 2).get() as UployalDatabase
            val keys = DatabaseFactory(com.afollestad.materialdialogs.utils.a_2(), p(context), 1).get() as PagingKeysDataStore

            val authInteractor = AuthInteractorImpl(mapper, NetworkApiFactory(module, p(retrofit), 0).get() as ApiV2, db, store, BusinessDataStore(context), keys)
            authInteractor.resetPassword(ResetPasswordRequest("+38(050)000-00-01"))
            // The code comes from server.smsCode, which reads what the server issued after
            // resetPassword above.
            authInteractor.signIn(AuthRequest("+38(050)000-00-01", server.smsCode("+38(050)000-00-01")), null)
            // This profile read goes through the same client, whose only source of an
            // Authorization header is the AuthInterceptor built on the store the sign-in used.
            assertEquals("Olena", (ApiServiceFactory(module, p(retrofit), 2).get() as ApiV2Service).loadProfile().result.firstName)

            val center = EventsCenter<AnalyticsEvent>()
            val history = HistoryInteractorFactory(module, p(mapper), p(HistoryApiFactory(module, p(retrofit), 0).get() as ApiV2Orders), p(db), p(center)).get() as HistoryInteractorImpl
            val event = CompletableDeferred<AnalyticsEvent>()
            // The consumer is launched before the like so it can receive the event the interactor
            // publishes.
            val consumer = launch { center.consume { event.complete(it) } }
            // Gives the launched consumer time to start collecting before likeArticle publishes.
            kotlinx.coroutines.delay(100)
            history.likeArticle(LikeRequest())
            // The timeout turns a missing event into a failure rather than a hung test.
            assertEquals(NotificationEvent.NotificationsCounterEvent(0), withTimeout(5_000) { event.await() })
            // runBlocking waits for its child coroutines, so the test could not finish until this
            // consumer is cancelled.
            consumer.cancelAndJoin()

            val orders = OrdersInteractorFactory(module, p(mapper), p(HistoryApiFactory(module, p(retrofit), 1).get() as api.ApiV1Orders), p(NetworkApiFactory(module, p(retrofit), 4).get() as api.ApiV2Orders2), p(db), p(keys)).get() as OrdersInteractorImpl
            // Page 0 with size 1 comes back empty. getOrThrow rethrows a failed Result, so a
            // request error fails here.
            assertTrue(orders.loadTransactions(0, 1).getOrThrow()!!.items.isEmpty())
            val booking = InteractorFactory(module, p(mapper), p(NetworkApiFactory(module, p(retrofit), 2).get()), p(db), p(keys), 1).get() as BookingInteractorImpl
            assertEquals(0, booking.loadItemPage(0, 1).getOrThrow()!!.items.size)
        } finally {
            // No @After stops this server, so finally does it even when an assertion fails.
            server.stop()
        }
    }
}
