/*
 * Checks the main activity's view model against the stub server, the tab and nested navigation
 * graphs with deep-link routing, the view-model factory maps, and the paging-state binding
 * adapters. Navigation runs on bare NavControllers whose fragment and dialog navigators are
 * AnyNavigator, so a graph can be set and navigated without a host activity. Each routing case
 * builds a fresh controller, feeds it to DeepLinkObserver and reads the destination it lands on.
 */
package ua.com.wl.presentation.screens

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavInflater
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.room.Room
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.view.View
import api.ApiV2Shops2
import app.databinding.filter.ActivityMainBinding
import app.events.AnalyticsEvent
import app.network.AuthInterceptor
import app.state.PagingUiState
import app.viewmodel.SignUpViewModelFactories
import authrequest.AuthRequest
import authrequest.ResetPasswordRequest
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import livedata.LiveEvent
import mapper.ErrorsMapper
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import statebinding.StateBindingAdapters
import stubs.server.LoyaltyServer
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.store.AuthDataStore
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.interactors.events.publisher.EventsCenter
import ua.com.wl.dlp.domain.interactors.impl.AuthInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.CartInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.ConsumerInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.ShopsInteractorImpl
import ua.com.wl.dongustavo.R
import ua.com.wl.presentation.screens.main.DeepLinkObserver
import ua.com.wl.presentation.screens.main.MainActivityVM
import ua.com.wl.presentation.screens.main.MainEvents
import viewmodel.SavedStateViewModelCreator
import viewmodel.ViewModelCreator
import java.net.URI
import db.Provider as DbProvider

/** The main shell against the stand-in, its tab graphs and deep-link routes, and the shared screen helpers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainShellTest : StandInTest() {

    @Test
    fun mainShellSetsTheDeepLinkedShopShowsTheCardAndSignsOut() = runBlocking {
        val center = EventsCenter<AnalyticsEvent>()
        val shops = ShopsInteractorImpl(mapper, center, api<ApiV2Shops2>(), db, PagingKeysDataStore(context))
        val vm = MainActivityVM(context, Configurator(context), CartInteractorImpl(mapper, db), shops,
            ConsumerInteractorImpl(mapper, context, api(), api(), db, business), auth)
        // The chosen shop must be visible through the shop interactor's own fetch, not only inside
        // the view model.
        vm.setShop(2).getOrThrow()
        assertEquals(2, shops.fetch().getOrThrow()?.shopId)
        // The card must come back with a number, and the observed data is later checked against
        // that number.
        val card = vm.cardDetails()!!
        assertTrue(card.cardNumber!!.isNotEmpty())
        // An empty observer keeps data active while the test waits on it.
        vm.data.observeForever { }
        waitFor { vm.data.value != null }
        assertEquals(card.cardNumber, vm.data.value?.cardNumber)

        // A LiveEvent is put into the view model's event map under the Event class, so whatever
        // doOnSignUp sends lands in a stream the test can observe.
        val signUp = LiveEvent<MainEvents.Event>().also { vm.events.map[MainEvents.Event::class] = it }
        val seen = mutableListOf<MainEvents.Event>()
        signUp.observeForever { seen += it }
        vm.doOnSignUp()
        assertEquals(listOf(MainEvents.Event.SignUp), seen)

        // Signing out must clear both the observed data and the stored token.
        vm.logOut()
        waitFor { vm.data.value == null }
        assertNull(vm.data.value)
        assertNull(store.getToken())
    }

    /** Takes any destination: stands for the fragment and dialog navigators, which need a host activity. */
    private class AnyNavigator(private val name: String) : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(name)
        /**
         * Returning the destination itself lets NavController record it as the current one, which
         * route() below reads.
         */
        override fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) = destination
        /**
         * Every pop reports success.
         */
        override fun popBackStack() = true
    }

    /**
     * Both navigators are added before setGraph, because setting the graph inflates it and
     * navigates to its start destination, and that needs a navigator for each destination kind.
     */
    private fun controller(graph: Int) = NavController(context).apply {
        navigatorProvider.addNavigator("fragment", AnyNavigator("fragment"))
        navigatorProvider.addNavigator("dialog", AnyNavigator("dialog"))
        setGraph(graph)
    }

    @Test
    fun eachTabGraphIsItsMenuItemAndPushesReachTheirScreens() {
        // Inflates the real main layout under the app theme to read the bottom navigation menu.
        val binding = ActivityMainBinding(null, LayoutInflater.from(ContextThemeWrapper(context, R.style.AppTheme)).inflate(R.layout.activity_main, null))
        val menu = binding.navigationView.menu
        val graphs = listOf(R.navigation.nav_graph_main_home, R.navigation.nav_graph_main_offers, R.navigation.nav_graph_main_card,
            R.navigation.nav_graph_main_purchases, R.navigation.nav_graph_main_other)
        // Menu item i must carry the id of the i-th graph, so each tab's id matches the graph it
        // opens.
        assertEquals((0 until menu.size()).map { menu.getItem(it).itemId }, graphs.map { controller(it).graph.id })
        // The nested bookings-history graph shares its id with the purchases item.
        assertEquals(R.id.nav_item_purchases, controller(R.navigation.nav_nested_graph_bookings_history_fragment).graph.id)

        // Built but not set up, because DeepLinkObserver only needs an activity instance here.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).get()
        // Creates a controller for the graph, passes one push through DeepLinkObserver with a
        // news_item_id of 1 in its extras, and returns where navigation ended, or null.
        fun route(graph: Int, push: String?, category: String? = null): Int? {
            val nav = controller(graph)
            // onChanged is called directly with the controller, just as the LiveData would deliver
            // it.
            DeepLinkObserver(push, category, bundleOf("news_item_id" to 1), MutableLiveData(nav), activity).onChanged(nav)
            return nav.currentDestination?.id
        }
        assertEquals(R.id.articleFragment, route(R.navigation.nav_graph_main_other, "show_news_item"))
        assertEquals(R.id.bookingFragment, route(R.navigation.nav_graph_main_other, "show_table_reservation"))
        assertEquals(R.id.transactionsHistoryFragment, route(R.navigation.nav_graph_main_other, "cash_back"))
        // The same push type routes by its category: OTHER stays on the other screen, while the
        // notifications category opens the notifications history.
        assertEquals(R.id.otherFragment, route(R.navigation.nav_graph_main_other, "show_notification", "OTHER"))
        assertEquals(R.id.notificationsHistoryFragment, route(R.navigation.nav_graph_main_other, "show_notification", "NOTIFICATIONS_CATEGORY"))
        assertEquals(R.id.shopFragment, route(R.navigation.nav_graph_main_home, "show_shop"))
        assertEquals(R.id.promotionFragment, route(R.navigation.nav_graph_main_home, "show_promotion"))
        assertEquals(R.id.orderFragment, route(R.navigation.nav_graph_main_purchases, "new_order"))
        assertEquals(R.id.offerFragment, route(R.navigation.nav_graph_main_offers, "show_offer"))
    }

    /**
     * Three view model shapes for the three factory maps: no arguments, the argument bundle, and
     * the bundle plus a SavedStateHandle.
     */
    private class Plain : ViewModel()
    private class WithArgs(val args: Bundle?) : ViewModel()
    private class WithState(val args: Bundle?, val handle: SavedStateHandle) : ViewModel()

    @Test
    fun screenFactoryHandsEachViewModelItsArgumentsOrItsProvider() {
        /**
         * The maps are, in order, plain providers, saved-state creators and argument creators,
         * each keyed by view model class.
         */
        val factories = SignUpViewModelFactories(
            mapOf(Plain::class.java to DbProvider<ViewModel> { Plain() }),
            mapOf(WithState::class.java to DbProvider { SavedStateViewModelCreator { args, handle -> WithState(args, handle) } }),
            mapOf(WithArgs::class.java to DbProvider { ViewModelCreator { WithArgs(it) } }),
        )
        val owner = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }
        val args = bundleOf("offer_id" to 7)
        /**
         * createFactory passes the bundle to the argument creator, so offer_id 7 comes back from
         * the built view model.
         */
        assertEquals(7, ViewModelProvider(owner, factories.createFactory(args))[WithArgs::class.java].args?.getInt("offer_id"))
        /**
         * create with only arguments still builds a plain view model from its provider.
         */
        assertTrue(ViewModelProvider(owner, factories.create(args))[Plain::class.java] is Plain)
        /**
         * Set up fully so the activity can serve as the saved-state owner.
         */
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        /**
         * The extra bundle acts as default state: shop_id 3 must appear in the handle, while
         * offer_id 7 still arrives as arguments.
         */
        val state = ViewModelProvider(activity, factories.create(args, activity, bundleOf("shop_id" to 3)))[WithState::class.java]
        assertEquals(7, state.args?.getInt("offer_id"))
        assertEquals(3, state.handle.get<Int>("shop_id"))
    }

    @Test
    fun listStateShowsProgressOnFirstLoadAndTheSwipeIndicatorOnRefresh() {
        val view = View(context)
        val refresh = SwipeRefreshLayout(context)
        // Loading without the flag is the first load, so the progress view shows.
        StateBindingAdapters.setProgressVisibility(view, PagingUiState.Loading(false))
        assertEquals(View.VISIBLE, view.visibility)
        // With the flag set, the progress view hides and the swipe indicator spins instead.
        StateBindingAdapters.setProgressVisibility(view, PagingUiState.Loading(true))
        assertEquals(View.GONE, view.visibility)
        StateBindingAdapters.setRefreshing(refresh, PagingUiState.Loading(true))
        assertTrue(refresh.isRefreshing)
        // A failure hides the content, while a loaded state, here built with 3, shows it.
        StateBindingAdapters.setContentVisibility(view, PagingUiState.Failure(RuntimeException()))
        assertEquals(View.GONE, view.visibility)
        StateBindingAdapters.setContentVisibility(view, PagingUiState.Loaded(3))
        assertEquals(View.VISIBLE, view.visibility)
    }
}
