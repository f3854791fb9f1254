/*
 * Drives the card, FAQ, other-menu and home screens against real interactors built over the
 * Retrofit, database, configurator, business and auth objects of the base class. Screen state is
 * read from LiveData through a local await that keeps it observed and waits until a check passes.
 * Paged feeds are read through a private firstPage that feeds each PagingData into an
 * AsyncPagingDataDiffer and returns the first loaded items. The FAQ test binds a real inflated row
 * through the adapter's holder and checks it through a binding over that same view. The consumer
 * interactor is created lazily, once per test.
 */
package ua.com.wl.presentation.screens

import android.app.Application
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LiveData
import androidx.room.Room
import api.ApiV1
import api.ApiV2
import api.ApiV2Service
import api.ApiV2Shops2
import api.ApiV2Shops
import api.ApiV1Offers
import api.ApiV2Offers
import api.ApiV2Promotions
import api.SocialProjectsApi
import app.network.AuthInterceptor
import app.state.ViewState
import authrequest.AuthRequest
import authrequest.ResetPasswordRequest
import binding.ItemFaqBinding
import com.google.gson.Gson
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
import ua.com.wl.dlp.domain.interactors.impl.AuthInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.ConsumerInteractorImpl
import ua.com.wl.dongustavo.R
import ua.com.wl.presentation.screens.card.CardFragmentVM
import ua.com.wl.presentation.screens.faq.FaqAdapter
import ua.com.wl.presentation.screens.faq.FaqList
import ua.com.wl.presentation.screens.home.HomeFragmentVM
import ua.com.wl.dlp.domain.interactors.impl.CartInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.NewsFeedInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.OffersInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.PromotionsInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.SocialProjectInteractorImpl
import ua.com.wl.dlp.domain.interactors.OffersSource
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ua.com.wl.presentation.screens.other.OtherFragmentVM
import ua.com.wl.dlp.domain.interactors.impl.ShopsInteractorImpl
import ua.com.wl.dlp.domain.interactors.events.publisher.EventsCenter
import ua.com.wl.utils.NetworkStatusTracker
import app.jobs.buildConfig
import app.state.ProjectActionState
import kotlinx.coroutines.flow.first
import java.net.URI

/** Card, FAQ and the other screens of helper g3, built as the application builds them, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScreensG3Test : StandInTest() {

    /**
     * Built from consumer() on first use; JUnit makes a new test instance for each test, so every
     * test gets its own interactor.
     */
    private val consumer by lazy { consumer() }

    /**
     * Keeps the LiveData active with an empty forever-observer and waits until it holds a non-null
     * value that passes check; with the default check any non-null value ends the wait, and null
     * never counts.
     */
    private fun <T> LiveData<T>.await(check: (T) -> Boolean = { true }): T {
        observeForever { }
        waitFor { value?.let(check) == true }
        return value!!
    }

    @Test
    fun cardShowsTheConsumersCardCodeAndSwitchesBalances() = runBlocking {
        val vm = CardFragmentVM(application, configurator, consumer, auth)
        vm.load(false)
        // load suspends until it finishes, so state already reads Success(Unit) as soon as it
        // returns.
        assertEquals(ViewState.Success(Unit), vm.state.value)
        // cardDetails may first hold details without a QR code, so the wait also requires qrCode;
        // the card then shows code 7700000001 and a balance of 150.
        val card = vm.cardDetails.await { it.qrCode != null }
        assertEquals("7700000001" to 150L, card.qrCode to card.bonusesBalance)
        assertEquals(true, vm.showBonuses.value)
        // A card tap flips showBonuses from true to false; reset() turns it back to true and sets
        // state to Idle.
        vm.onCardClick()
        assertEquals(false, vm.showBonuses.value)
        vm.reset()
        assertEquals(true to ViewState.Idle, vm.showBonuses.value to vm.state.value)
        // Setting loginWithoutRegistration makes showLoginStub true; passing { it } as the check
        // waits for true rather than for any value.
        vm.loginWithoutRegistration.value = true
        assertEquals(true, vm.showLoginStub.await { it })
    }

    @Test
    fun faqRowsShowTheQuestionsAndOpenTheirAnswersOnTap() {
        // The FAQ entries are read from the raw faq JSON resource with Gson; the entry at index 1
        // is the one bound below.
        val faq = Gson().fromJson(application.resources.openRawResource(R.raw.faq).reader(), FaqList::class.java)
        assertEquals("How do I collect bonuses?", faq.items[0].title)
        val adapter = FaqAdapter()
        adapter.setItems(faq.items)
        // Inflation uses a context wrapped in the app theme, so theme attributes the row layout
        // refers to can be resolved.
        val context = ContextThemeWrapper(application, R.style.AppTheme)
        val parent = FrameLayout(context)
        // The row takes its layout params from the parent without being attached, then is added by
        // hand; the binding and the holder wrap this same view, so the binding sees what the
        // holder sets.
        val row = LayoutInflater.from(context).inflate(R.layout.item_faq, parent, false)
        parent.addView(row)
        val binding = ItemFaqBinding(null, row)
        val holder = adapter.FaqItemViewHolder(row)
        // Position 1 binds the second question, with its answer hidden.
        adapter.onBindViewHolder(holder, 1)
        assertEquals("How do I spend bonuses?", binding.titleView.text.toString())
        assertEquals(View.GONE, binding.descriptionView.visibility)
        // Pending main-looper tasks run before the tap, so anything bind posted is done by the
        // time the click is handled.
        shadowOf(Looper.getMainLooper()).idle()
        // Tapping the row shows the answer; the change is waited for in case it is posted.
        row.performClick()
        waitFor { binding.descriptionView.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, binding.descriptionView.visibility)
    }

    @Test
    fun otherMenuChangesTheCityPicksTheShopAndSignsOut() = runBlocking {
        // The shops interactor is kept in a local because the test reads the current shop back
        // from it after the view model changes it.
        val shops = ShopsInteractorImpl(mapper, EventsCenter(), retrofit.create(ApiV2Shops2::class.java), db, PagingKeysDataStore(application))
        val vm = OtherFragmentVM(application, auth, shops, consumer, business, configurator, NetworkStatusTracker(application))
        // fetchCities returns Kyiv then Lviv; updating the profile with city id 2 leaves
        // shopsState at Success(null), and the consumer's badges then report city 2.
        assertEquals(listOf("Kyiv", "Lviv"), vm.fetchCities()!!.map { it.name })
        vm.updateProfile(buildConfig { setCityId { 2 } })
        assertEquals(ViewState.Success(null), vm.shopsState.value)
        assertEquals(2, consumer.loadUserBadges().getOrThrow()!!.city)
        // Selecting shop 3 makes it the shop the interactor's observe() gives, and uiEvents is
        // back at Idle.
        vm.selectShop(3)
        assertEquals(3 to ProjectActionState.Idle, shops.observe().first()!!.shopId to vm.uiEvents.value)
        // Signing out leaves no stored token.
        vm.signOut()
        assertEquals(null, store.getToken())
    }

    /** The first page's items, as a list adapter gets them. */
    @Suppress("OPT_IN_USAGE")
    private fun <T : Any> Flow<PagingData<T>>.firstPage(): List<T> {
        // Items count as the same and as unchanged only when equal, which is all a snapshot needs.
        val same = object : DiffUtil.ItemCallback<T>() {
            override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem
            override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
        }
        // No adapter is attached, so list updates are ignored.
        val noop = object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {}
            override fun onRemoved(position: Int, count: Int) {}
            override fun onMoved(fromPosition: Int, toPosition: Int) {}
            override fun onChanged(position: Int, count: Int, payload: Any?) {}
        }
        // Unconfined dispatchers run the diffing inline on the collecting thread, without needing
        // the main looper.
        val differ = AsyncPagingDataDiffer(same, noop, Dispatchers.Unconfined, Dispatchers.Unconfined)
        // collectLatest cancels the previous submitData when a new PagingData arrives; submitData
        // does not return while its generation is live, so the job is cancelled by hand once items
        // appear.
        val job = GlobalScope.launch(Dispatchers.Unconfined) { collectLatest { differ.submitData(it) } }
        // Continues only once at least one item has loaded, so an empty first page leaves the
        // outcome to waitFor.
        waitFor { differ.itemCount > 0 }
        job.cancel()
        // snapshot().items holds the loaded items only, without placeholders.
        return differ.snapshot().items
    }

    @Test
    fun homeShowsTheCurrentShopsNewsAndPromotionsAndCountsPreOrders() = runBlocking {
        val shops = ShopsInteractorImpl(mapper, EventsCenter(), retrofit.create(ApiV2Shops2::class.java), db, PagingKeysDataStore(application))
        // A separate in-memory Room database serves as the offers interactor's second database and
        // is closed at the end.
        val memory = Room.inMemoryDatabaseBuilder(application, UployalDatabase::class.java).build()
        val offers = OffersInteractorImpl(mapper, application, retrofit.create(ApiV1Offers::class.java), retrofit.create(ApiV2Offers::class.java), db, memory, PagingKeysDataStore(application))
        val cart = CartInteractorImpl(mapper, db)
        val vm = HomeFragmentVM(application, configurator, NewsFeedInteractorImpl(mapper, application, retrofit.create(ApiV2Shops::class.java), db),
            PromotionsInteractorImpl(mapper, retrofit.create(ApiV2Promotions::class.java)), cart, offers, shops, consumer,
            SocialProjectInteractorImpl(mapper, retrofit.create(SocialProjectsApi::class.java), db), business)
        // Shop 2 is submitted before the feeds are read, as the test expects the home screen to
        // follow the current shop: news 1, 2 and 3 and two promotions.
        shops.submit(2, true, true)
        assertEquals(listOf(1, 2, 3), vm.newsPagingData.firstPage().map { it.id })
        assertEquals(listOf("Cheese week", "Cash back on receipts"), vm.promotionsPagingData.firstPage().map { it.name })
        // Shop 2's offers are loaded before counting; the counter update runs asynchronously, so
        // the cart is polled until it has an entry.
        offers.loadOffers(OffersSource.SHOP, 2, null, 1, 1, 20)
        vm.incOfferPreOrderCounter(2, null)
        waitFor { runBlocking { cart.loadReviews(2).getOrNull()?.isNotEmpty() == true } }
        // One increment for offer 2 gives a single cart entry with id 2 and sequence 1.
        assertEquals(listOf(2 to 1), cart.loadReviews(2).getOrThrow()!!.map { it.id to it.sequence })
        memory.close()
    }
}
