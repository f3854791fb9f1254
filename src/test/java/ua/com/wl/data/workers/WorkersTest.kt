/*
 * Runs the app's WorkManager workers end to end against a LoyaltyServer listening on the
 * configured host port. Each test first signs a phone number in, so the workers see a live
 * session. The test then hands an app worker factory to the run helper. That helper points a
 * shared delegating WorkerFactory at it, enqueues one request and polls until the work finishes.
 * Workers reach the server through Retrofit with the app's AuthInterceptor, and they write to the
 * same AuthDataStore and in-memory Room database that the assertions read.
 */
package ua.com.wl.data.workers

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.network.AuthInterceptor
import authrequest.AuthRequest
import authrequest.ResetPasswordRequest
import com.google.gson.Gson
import db.Provider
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
import ua.com.wl.dlp.domain.interactors.impl.ConsumerInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.ShopsInteractorImpl
import ua.com.wl.dlp.domain.interactors.events.publisher.EventsCenter
import kotlinx.coroutines.flow.first
import java.net.URI

/** The workers run by WorkManager through the app's worker factories, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WorkersTest {

    private val context = RuntimeEnvironment.getApplication()
    private val phone = "+38(050)000-00-01"
    private lateinit var server: LoyaltyServer
    private lateinit var store: AuthDataStore
    private lateinit var auth: AuthInteractorImpl
    private lateinit var consumer: ConsumerInteractorImpl
    private lateinit var retrofit: Retrofit
    private lateinit var db: UployalDatabase

    @Before
    fun start() {
        // The server is bound to the port taken from this URL, so the Retrofit client built on the
        // same URL reaches it.
        val baseUrl = Configurator(context).getString("DLP_HOST_URL", "")
        server = LoyaltyServer(URI.create(baseUrl).port, LoyaltyServer.SEED).start()
        store = AuthDataStore(context)
        // The interceptor shares the store that signIn writes, so requests made by workers carry
        // the session set up below.
        val client = OkHttpClient.Builder().addInterceptor(AuthInterceptor(store)).build()
        retrofit = Retrofit.Builder().baseUrl(baseUrl).client(client).addConverterFactory(GsonConverterFactory.create(Gson())).build()
        db = Room.inMemoryDatabaseBuilder(context, UployalDatabase::class.java).build()
        val mapper = ErrorsMapper(Gson())
        auth = AuthInteractorImpl(mapper, retrofit.create(api.ApiV2::class.java), db, store, BusinessDataStore(context), PagingKeysDataStore(context))
        consumer = ConsumerInteractorImpl(mapper, context, retrofit.create(api.ApiV1::class.java), retrofit.create(api.ApiV2Service::class.java), db, BusinessDataStore(context))
        // resetPassword comes before smsCode so the server holds a code for this phone; signing in
        // here leaves a stored session for every test.
        runBlocking {
            auth.resetPassword(ResetPasswordRequest(phone))
            auth.signIn(AuthRequest(phone, server.smsCode(phone)), null)
        }
    }

    @After
    fun stop() {
        server.stop()
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
    }

    /** Runs one request to its end in a WorkManager whose factory is the given app worker factory. */
    private fun run(factory: vc.a_2, worker: Class<out ListenableWorker>, input: Data = Data.EMPTY): WorkInfo.State {
        // Must be set before enqueueing, because the shared factory reads it only when WorkManager
        // creates the worker, and `!!` throws if it is still null.
        current = factory
        // WorkManager.initialize throws once WorkManager is already initialized, so only the first
        // call in the run takes effect and later ones are swallowed; the factory switch goes
        // through `current` instead.
        runCatching { WorkManager.initialize(context, Configuration.Builder().setWorkerFactory(workerFactory).setDefaultProcessName(context.packageName).build()) }
        val request = OneTimeWorkRequest.Builder(worker).setInputData(input).build()
        val manager = WorkManager.getInstance(context).apply { enqueue(request) }
        repeat(200) {
            // Robolectric's main looper only runs posted tasks when idled, so each poll drains it
            // before reading the state.
            shadowOf(Looper.getMainLooper()).idle()
            val state = manager.getWorkInfoById(request.id).get()?.state
            // `&&` binds tighter than `||`: the loop returns on any finished state, or on ENQUEUED
            // after 50 polls (about 1.25 s of sleeps). After 200 polls, roughly 5 s, it gives up.
            if (state != null && state.isFinished || state == WorkInfo.State.ENQUEUED && it > 50) return state
            Thread.sleep(25)
        }
        error("The work didn't finish")
    }

    private companion object {
        /** WorkManager stays initialized for the test run, so its factory hands over to the app factory of the moment. */
        var current: vc.a_2? = null
        val workerFactory = object : androidx.work.WorkerFactory() {
            // workerClassName is ignored; whatever factory `current` holds receives the context
            // and parameters for every request.
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
                current!!.a(appContext, workerParameters)
        }
    }

    @Test
    fun firebaseTokenIsKeptAndSentWithTheProfile() = runBlocking {
        val factory = FirebaseTokenWorkerFactory(AuthProviders(Provider { store }, Provider { consumer }))
        val input = Data.Builder().putString("firebase_token", "fcm-1").build()
        // With a token in the input the work succeeds and the token is persisted; the second run
        // has empty input and is expected to fail.
        assertEquals(WorkInfo.State.SUCCEEDED, run(factory, FirebaseTokenDeliveryWorker::class.java, input))
        assertEquals("fcm-1", store.getFirebaseToken())
        assertEquals(WorkInfo.State.FAILED, run(factory, FirebaseTokenDeliveryWorker::class.java))
    }

    @Test
    fun refreshTokenWorkerRenewsTheSessionAndStopsWhenItEnded() = runBlocking {
        val factory = WorkerFactory(app.collections.MapBuilder(Provider { auth }, 12), 1)
        // The token from the sign-in in start is kept so the test can check that the worker
        // replaced it.
        val before = store.getToken()
        assertEquals(WorkInfo.State.SUCCEEDED, run(factory, RefreshTokenWorker::class.java))
        assert(store.getToken() != before)
        // After logout there is no session left to renew, so the same worker must end FAILED.
        auth.logout()
        assertEquals(WorkInfo.State.FAILED, run(factory, RefreshTokenWorker::class.java))
    }

    @Test
    fun consumerSyncWorkerSyncsTheConsumerAndTheCurrentShop() = runBlocking {
        val shops = ShopsInteractorImpl(ErrorsMapper(Gson()), EventsCenter(), retrofit.create(api.ApiV2Shops2::class.java), db, PagingKeysDataStore(context))
        val factory = WorkerFactory(WorkerProviders(Provider { Configurator(context) }, Provider { shops }, Provider { consumer }), 0)
        // The step is passed by enum name under "work_step"; the third run passes no step at all.
        fun step(step: ConsumerSyncWorker.WorkStep) = Data.Builder().putString("work_step", step.name).build()
        assertEquals(WorkInfo.State.SUCCEEDED, run(factory, ConsumerSyncWorker::class.java, step(ConsumerSyncWorker.WorkStep.CONSUMER_DATA_SYNC)))
        assertEquals(150L, consumer.observeUser().first().bonusesBalance)
        assertEquals(WorkInfo.State.SUCCEEDED, run(factory, ConsumerSyncWorker::class.java, step(ConsumerSyncWorker.WorkStep.CURRENT_SHOP_DATA_SYNC)))
        // The current shop is changed on the server directly, so the following run has to fetch
        // shop 2 for it to appear in the local database.
        retrofit.create(api.ApiV2Shops2::class.java).setCurrentShop(2)
        assertEquals(WorkInfo.State.SUCCEEDED, run(factory, ConsumerSyncWorker::class.java))
        assertEquals("Don Gustavo Pechersk", shops.observeProject(2).first().name)
    }
}
