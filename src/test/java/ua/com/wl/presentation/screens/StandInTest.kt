package ua.com.wl.presentation.screens

import android.app.Application
import android.os.Looper
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.room.Room
import app.network.AuthInterceptor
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
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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
import java.net.URI

/**
 * What the screen tests share: the stand-in server on the port the settings name, the app's HTTP stack to it, an
 * in-memory database and the auth interactor; signed in as the seeded consumer unless [signedIn] is false.
 */
abstract class StandInTest(private val signedIn: Boolean = true) {

    /**
     * Robolectric's application for the running test; every store, database and configurator below
     * is built on it.
     */
    protected val context: Application = RuntimeEnvironment.getApplication()
    protected val application get() = context
    protected val configurator = Configurator(context)
    protected val mapper = ErrorsMapper(Gson())
    protected val phone = "+38(050)000-00-01"
    protected lateinit var server: LoyaltyServer
    protected lateinit var retrofit: Retrofit
    protected lateinit var db: UployalDatabase
    protected lateinit var store: AuthDataStore
    protected lateinit var auth: AuthInteractorImpl

    @Before
    fun startStandIn() = runBlocking {
        val baseUrl = configurator.getString("DLP_HOST_URL", "")
        // The URL has to name its port explicitly: URI.port is -1 otherwise, and the server's
        // socket address rejects that value.
        server = LoyaltyServer(URI.create(baseUrl).port, LoyaltyServer.SEED).start()
        store = AuthDataStore(context)
        // The interceptor gets the same AuthDataStore instance that is handed to the auth
        // interactor below.
        val client = OkHttpClient.Builder().addInterceptor(AuthInterceptor(store)).build()
        retrofit = Retrofit.Builder().baseUrl(baseUrl).client(client).addConverterFactory(GsonConverterFactory.create(Gson())).build()
        // Robolectric tests run on the main thread, and Room throws on main-thread queries unless
        // they are allowed.
        db = Room.inMemoryDatabaseBuilder(context, UployalDatabase::class.java).allowMainThreadQueries().build()
        // api() takes its interface type from this constructor parameter; business is first
        // created here, so later interactors in the test reuse this one instance.
        auth = AuthInteractorImpl(mapper, api(), db, store, business, PagingKeysDataStore(context))
        // signIn suspends, which is why the whole setup runs inside runBlocking.
        if (signedIn) signIn()
    }

    @After
    fun stopStandIn() {
        // Stopping the server frees the fixed port, so the next test's setup can bind the same
        // port again.
        server.stop()
        db.close()
    }

    protected suspend fun signIn() {
        auth.resetPassword(ResetPasswordRequest(phone))
        auth.signIn(AuthRequest(phone, server.smsCode(phone)), "1.0").getOrThrow()
    }

    /**
     * Each call builds a new Retrofit proxy for T; T comes from the call site, either explicitly
     * or from the parameter the result is passed to.
     */
    protected inline fun <reified T> api(): T = retrofit.create(T::class.java)

    /** The app's one business store: a DataStore file takes one instance per process. */
    protected val business by lazy { BusinessDataStore(context) }

    /**
     * A new interactor on each call, sharing this test's database and business store; both api()
     * types come from the constructor's parameters.
     */
    protected fun consumer() = ConsumerInteractorImpl(mapper, context, api(), api(), db, business)

    /** Runs the main looper until [done] holds, while the server answers. */
    protected fun waitFor(done: () -> Boolean) {
        // The wait is capped at 5 seconds and then returns without failing, so the caller's next
        // assertion reports the timeout.
        val until = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < until) {
            // Runs the tasks queued on Robolectric's main looper; the sleep gives the server's own
            // thread time to answer.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** The items of the first page the flow gives, as a list adapter would get them. */
    @Suppress("OPT_IN_USAGE")
    protected fun <T : Any> Flow<PagingData<T>>.firstPage(diff: DiffUtil.ItemCallback<T>): List<T> {
        // List updates are ignored; only the differ's item state is read.
        val noop = object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {}
            override fun onRemoved(position: Int, count: Int) {}
            override fun onMoved(fromPosition: Int, toPosition: Int) {}
            override fun onChanged(position: Int, count: Int, payload: Any?) {}
        }
        // Unconfined dispatchers make the differ do its diffing in the calling thread as soon as
        // data arrives.
        val differ = AsyncPagingDataDiffer(diff, noop, Dispatchers.Unconfined, Dispatchers.Unconfined)
        // collectLatest hands each PagingData to the differ. The job belongs to GlobalScope and is
        // tied to nothing else, so it has to be cancelled by hand below.
        val job = GlobalScope.launch(Dispatchers.Unconfined) { collectLatest { differ.submitData(it) } }
        // If no item arrives within the wait, the method goes on and returns an empty list.
        waitFor { differ.itemCount > 0 }
        job.cancel()
        // snapshot().items holds the items loaded so far, without placeholders.
        return differ.snapshot().items
    }
}
