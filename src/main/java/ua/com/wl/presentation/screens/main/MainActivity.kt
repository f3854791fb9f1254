/*
 * Hosts the signed-in main screen, where each bottom-navigation tab is backed by its own
 * navigation host fragment. The class attaches one host and detaches the others. It keeps the
 * selected controller in navControllerData, which the listeners and the menu and screen-opening
 * methods all read. Launch and new intents are routed to a tab and then to a DeepLinkObserver.
 * onCreate sets up event consumption, a broadcast receiver, the update manager and the
 * notification badge. onDestroy undoes the receiver and the event scope.
 */
package ua.com.wl.presentation.screens.main

import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.util.SparseArray
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.FileProvider
import androidx.fragment.app.commitNow
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.workDataOf
import com.afollestad.materialdialogs.MaterialDialog
import injection.Injectable as ScreenLifecycle
import ua.com.wl.archetype.core.android.view.activity.BaseActivity as ToolbarActivity
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import app.databinding.filter.MainActivityBinding
import deeplink.DeepLink
import app.events.AnalyticsEvent
import app.events.ShopEvent
import extensions.clearBackStack
import extensions.runAction
import injection.InjectorOwner
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.ReselectListener
import livedata.LiveEvent
import kotlin.reflect.p_2
import app.navigation.BackStackFirstFragmentListener
import app.navigation.NavItemSelectedListener
import navigation.obtainNavHostFragment
import navigation.selectItem
import ua.com.wl.core.extensions.widgets.ViewExtKt
import ua.com.wl.data.properties.Configurator
import ua.com.wl.data.workers.ConsumerSyncWorker
import ua.com.wl.dlp.core.update.UpdateManager
import ua.com.wl.dlp.domain.interactors.events.publisher.EventsCenter
import ua.com.wl.dongustavo.R
import ua.com.wl.presentation.receivers.ConsumerReceiver
import ua.com.wl.presentation.screens.other.menuAssetPdfFileName
import ua.com.wl.presentation.screens.other.menuText
import ua.com.wl.presentation.screens.auth.AuthActivity
import ui.BottomNavigationController
import toolbar.ToolbarContent
import toolbar.toolbarContent
import utils.getIdOrNull
import support.SupportContacts
import ua.com.wl.utils.DialogFactory

/**
 * Serves as the bottom-navigation controller for its fragments, through both
 * BottomNavigationController interfaces that it implements.
 */
@ScreenLifecycle
class MainActivity : ToolbarActivity<MainActivityBinding, MainActivityVM>(), InjectorOwner, BottomNavigationController, navigation.BottomNavigationController {

    override val layoutId: Int get() = R.layout.activity_main
    override val toolbarMode: Int get() = 8

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun createViewModel(savedInstanceState: Bundle?): MainActivityVM =
        ViewModelProvider(this, viewModelFactory).get(MainActivityVM::class.java)

    @Inject
    lateinit var eventsCenter: EventsCenter<AnalyticsEvent>

    @Inject
    lateinit var updateManager: UpdateManager

    @Inject
    lateinit var configurator: Configurator

    /**
     * Comes from the launch intent's "data_string" extra. When present, it drives setCurrentShop
     * and the switch to the offers tab.
     */
    var deepLink: String? = null

    /**
     * Set only at the end of setupNavigation. Until then, every method that navigates through it
     * does nothing and returns false.
     */
    var navControllerData: LiveData<NavController>? = null

    /**
     * Supplies the inflated menu resource, the list of toolbar items that handle their own clicks,
     * and the fallback item handler.
     */
    var defaultToolbarContent: ToolbarContent = toolbarContent {
        menu { R.menu.menu_main }
    }

    /**
     * Non-null only between registration in onCreate and the reset in onDestroy.
     */
    var consumerReceiver: ConsumerReceiver? = null

    /**
     * Read from the launch intent. true marks a guest session: it skips subscriptions and the
     * receiver, and turns the map item into a route to sign-in.
     */
    var loginWithoutRegistration: Boolean? = null

    /**
     * Volatile makes a write from one thread visible to later reads on any other thread.
     */
    @JvmField
    @Volatile
    var showsNavigation: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removing the card item here means the bar shows only four tabs when the card feature is
        // off.
        if (!configurator.isCardEnabled()) binding?.navigationView?.menu?.removeItem(R.id.nav_item_card)
        deepLink = intent.getStringExtra("data_string")
        loginWithoutRegistration = intent.getBooleanExtra("LOGIN_WITHOUT_REGISTRATION", false)
        if (loginWithoutRegistration == true) {
            navControllerData?.value?.navigate(R.id.homeFragment, null)
        } else if (loginWithoutRegistration == false) {
            // Starts consuming shop events for as long as the activity's lifecycle scope lives.
            lifecycleScope.launch { subscribe() }
            binding?.signUpLayout?.setOnClickListener { viewModel?.doOnSignUp() }
            if (deepLink == null) {
                viewModel?.events?.let { events ->
                    val observer = Observer<MainEvents.Event> { viewModel?.logOut() }
                    val eventsMap = events.map
                    val eventKey = MainEvents.Event::class
                    // A fresh event holder is stored under the key before it is read back and observed
                    var liveEvent: Any = LiveEvent<MainEvents.Event>()
                    events.map[MainEvents.Event::class] = liveEvent
                    eventsMap[eventKey]?.let { liveEvent = it }
                    (liveEvent as? LiveEvent<MainEvents.Event>)?.observe(this@MainActivity, observer)
                }
            }
            // An empty data value from the view model is treated as a lost session and triggers a
            // logout.
            viewModel?.data?.observe(this@MainActivity) { data ->
                if (data == null) {
                    viewModel?.logOut()
                }
            }
            // Listens for the bonuses-balance and consumer-profile broadcasts until onDestroy
            // unregisters it.
            consumerReceiver = ConsumerReceiver()
            val filter = IntentFilter()
            filter.addAction("ua.com.wl.dlp.BONUSES_BALANCE")
            filter.addAction("ua.com.wl.dlp.CONSUMER_PROFILE")
            registerReceiver(consumerReceiver, filter)
            if (deepLink != null && loginWithoutRegistration == false) {
                lifecycleScope.launch(Dispatchers.IO) { setCurrentShop() }
            }
        }
        // The recursive flag also reports fragments nested inside the tab hosts.
        supportFragmentManager.registerFragmentLifecycleCallbacks(MainFragmentCallbacks(this), true)
        // On a restored instance, this call is left to onRestoreInstanceState, which runs after
        // the saved fragments are back.
        if (savedInstanceState == null) {
            setupNavigation()
        }
        lifecycle.addObserver(updateManager)
        lifecycleScope.launch { setNotificationIcon() }
    }

    /**
     * Setting selectedItemId fires the item-selected listener that setupNavigation installs.
     * Popping first removes one destination from the current tab's stack before switching.
     */
    override fun selectBottomNavItem(navIndex: Int, popBackStack: Boolean) {
        if (popBackStack) {
            navControllerData?.value?.popBackStack()
        }
        binding?.navigationView?.selectedItemId = navIndex
    }

    /**
     * Builds one host fragment per graph, tagged "bottomNavigation#0" to "#4". The code relies on
     * each graph's id being equal to its menu item id, since graph ids are compared with
     * selectedItemId.
     */
    fun setupNavigation() {
        // The fourth tab shows either the bookings-history graph or the purchases graph, depending
        // on the DLP_SHOW_BOOKINGS flag.
        val bookingsGraph = if (configurator.getBoolean("DLP_SHOW_BOOKINGS", false)) {
            R.navigation.nav_nested_graph_bookings_history_fragment
        } else {
            R.navigation.nav_graph_main_purchases
        }
        val navigationView = binding!!.navigationView
        val navGraphs = listOf(
            R.navigation.nav_graph_main_home,
            R.navigation.nav_graph_main_offers,
            R.navigation.nav_graph_main_card,
            bookingsGraph,
            R.navigation.nav_graph_main_other
        )
        val intent = this.intent
        val fragmentManager = supportFragmentManager
        val controllerIds = SparseArray<String>()
        val navControllerData = MutableLiveData<NavController>()
        val firstNavId = Ref.IntRef()
        // Only the host whose graph id matches the selected item is attached and published. For
        // example, if the offers item is selected, host #1 is attached and #0, #2, #3 and #4 are
        // detached. commitNow applies each change before the next host is looked at.
        navGraphs.forEachIndexed { index, navId ->
            val tag = "bottomNavigation#$index"
            val fragment = obtainNavHostFragment(navId, R.id.main_host_fragment, tag, fragmentManager)
            val fragmentId = fragment.navController.graph.id
            if (index == 0) firstNavId.element = fragmentId
            controllerIds.put(fragmentId, tag)
            if (navigationView.selectedItemId == fragmentId) {
                navControllerData.value = fragment.navController
                val isFirst = index == 0
                fragmentManager.commitNow {
                    attach(fragment)
                    // Only the host at index 0 is made the primary navigation fragment, and only
                    // when it is the selected one.
                    if (isFirst) {
                        setPrimaryNavigationFragment(fragment)
                    }
                }
            } else {
                fragmentManager.commitNow {
                    detach(fragment)
                }
            }
        }
        // Shared with the listeners below, which update them as the selection changes
        val selectedTag = Ref.ObjectRef<String>()
        // This maps the selected item to its host tag. firstFragmentTag is always the tag of host
        // #0, "bottomNavigation#0".
        selectedTag.element = controllerIds[navigationView.selectedItemId]
        val firstFragmentTag = controllerIds[firstNavId.element]
        val isOnFirstFragment = Ref.BooleanRef()
        isOnFirstFragment.element = selectedTag.element == firstFragmentTag

        navigationView.setOnItemSelectedListener(
            NavItemSelectedListener(
                fragmentManager,
                controllerIds,
                selectedTag,
                firstFragmentTag,
                isOnFirstFragment,
                navControllerData
            )
        )

        navigationView.setOnItemReselectedListener(ReselectListener(controllerIds, fragmentManager))

        // Every graph whose controller accepts the launch intent as a deep link switches the bar
        // to its tab. If several accept it, the last one in list order stays selected.
        navGraphs.forEachIndexed { index, navId ->
            val fragment = obtainNavHostFragment(navId, R.id.main_host_fragment, "bottomNavigation#$index", fragmentManager)
            if (fragment.navController.handleDeepLink(intent)
                    && navigationView.selectedItemId != fragment.navController.graph.id) {
                navigationView.selectedItemId = fragment.navController.graph.id
            }
        }

        fragmentManager.addOnBackStackChangedListener(
            BackStackFirstFragmentListener(
                isOnFirstFragment,
                fragmentManager,
                firstFragmentTag,
                navigationView,
                firstNavId,
                navControllerData
            )
        )
        // This must be stored before handleIntent, which returns early while the field is null.
        this.navControllerData = navControllerData
        handleIntent(intent)
        // A deep link in a registered session opens the offers tab, whatever tab the earlier steps
        // chose.
        if (deepLink != null && loginWithoutRegistration == false) {
            binding!!.navigationView.selectedItemId = R.id.nav_item_offers
        }
    }

    /**
     * Routes a push-style intent to a tab and hands its extras to a fresh DeepLinkObserver. It
     * returns early when there are no extras, no binding or no controllers yet.
     */
    fun handleIntent(intent: Intent?) {
        val extras = intent?.extras ?: return
        val bottomNavigation = binding?.navigationView ?: return
        val navControllerLiveData = navControllerData ?: return
        // Dropping earlier observers keeps only the DeepLinkObserver for the newest intent.
        if (navControllerLiveData.hasObservers()) navControllerLiveData.removeObservers(this@MainActivity)
        // The current tab's stack is cleared before the push type is checked. This happens even
        // for unknown types, which then return.
        navControllerLiveData.value?.clearBackStack()
        val clickAction = extras.getString("click_action")
        val showPushType = extras.getString("show_push_type")
        // Each type either names a tab to select after the when block, or selects one itself and
        // yields null. For example, "show_offer" yields the offers item, and "new_order" selects
        // purchases directly. "show_notification" with any other click action yields null, so no
        // tab changes, but the observer is still attached.
        val navigationItemId: Int? = when (showPushType) {
            "show_promotion" -> {
                extras.getIdOrNull("promotion_id")
                extras.getIdOrNull("shop_id")
                bottomNavigation.selectItem(R.id.nav_item_home)
                null
            }
            "show_shop" -> {
                extras.getIdOrNull("shop_id")
                bottomNavigation.selectItem(R.id.nav_item_home)
                null
            }
            "show_table_reservation" -> {
                extras.getIdOrNull("table_reservation_id")
                R.id.nav_item_other
            }
            "show_notification" -> {
                if (clickAction == "NOTIFICATIONS_CATEGORY") R.id.nav_item_other else null
            }
            "show_offer" -> {
                extras.getIdOrNull("offer_id")
                R.id.nav_item_offers
            }
            "new_order" -> {
                extras.getIdOrNull("rate_id")
                bottomNavigation.selectItem(R.id.nav_item_purchases)
                null
            }
            "show_pre_order" -> {
                extras.getIdOrNull("pre_order_id")
                bottomNavigation.selectItem(R.id.nav_item_purchases)
                null
            }
            "show_news_item" -> {
                extras.getIdOrNull("news_item_id")
                R.id.nav_item_other
            }
            "show_coupon" -> {
                extras.getIdOrNull("coupon_id")
                R.id.nav_item_other
            }
            "bonuses_reward", "friend_invitation", "rank_reached", "cash_back", "shop_reward", "show_qr_code" -> {
                R.id.nav_item_other
            }
            else -> if (clickAction == "YOU_BLOCKED" || clickAction == "YOU_UNBLOCKED") {
                R.id.nav_item_card
            } else return
        }
        navigationItemId?.let { bottomNavigation.selectItem(it) }
        // This commits the tab switch first, so the observer reads the controller of the newly
        // selected tab.
        supportFragmentManager.executePendingTransactions()
        // LiveData delivers the current controller to this observer once the activity is at least
        // started.
        navControllerLiveData.observe(
            this, DeepLinkObserver(
                showPushType,
                clickAction,
                extras,
                navControllerLiveData,
                this@MainActivity
            )
        )
    }

    /**
     * Always returns true, so the menu is shown even when defaultToolbarContent has no menu
     * resource.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        defaultToolbarContent.menuRes?.let { menuRes ->
            try {
                menuInflater.inflate(menuRes, menu)
            } finally {
                // In finally, so the balance item is wired even if inflation throws, before the
                // exception propagates.
                handleOptionsMenu(menu)
            }
        }
        super.onCreateOptionsMenu(menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The map item is the one handled here. A guest is sent to AuthActivity and this screen
        // finishes. Otherwise the establishments destination opens in the current tab.
        return if (item.itemId == R.id.menu_item_map) {
            when (loginWithoutRegistration) {
                true -> {
                    this@MainActivity.runAction {
                        finish()
                        startActivity(Intent(this, AuthActivity::class.java))
                    }
                }
                else -> navControllerData?.value?.navigate(R.id.action_global_establishments, null)
            }
            true
        } else {
            // Any other item goes to the toolbar content's handler. It counts as unhandled when
            // there is no handler.
            defaultToolbarContent.onItemSelected?.invoke(item) ?: false
        }
    }

    /**
     * Accepts only links whose path contains both "shops" and "menu", whose second segment is an
     * integer, and that have a table_number query. For example, segments [shops, 12, menu] with
     * table_number=5 give ShopRoute(12, "5"), and shop 12 is set. Without table_number, nothing is
     * set.
     */
    private suspend fun setCurrentShop() {
        val shopRoute = deepLink?.let { Uri.parse(it) }?.run {
            (if (pathSegments.contains("shops") && pathSegments.contains("menu")) {
                pathSegments.getOrNull(1)?.toIntOrNull()?.let { shopId ->
                    getQueryParameter("table_number")?.let { tableNumber -> DeepLink.ShopRoute(shopId, tableNumber) }
                }
            } else null)
        }
        if (shopRoute is DeepLink.ShopRoute) {
            viewModel?.setShop(shopRoute.shopId)
        }
    }

    /**
     * Cancels the events center's scope, which also ends the consume loop started by subscribe.
     */
    fun clearEvents() {
        eventsCenter.cancelScope()
    }

    override fun onDestroy() {
        super.onDestroy()
        // On the branch where onCreate registered nothing, unregistering can fail. Any exception
        // is swallowed, and the finally block still clears the events and drops the receiver.
        try {
            unregisterReceiver(consumerReceiver)
        } catch (ignored: Exception) {
        } finally {
            clearEvents()
            consumerReceiver = null
        }
    }

    /**
     * Lets an intent that reaches the running activity be routed in the same way as the launch
     * intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        setupNavigation()
    }

    override fun navigationUp(): Boolean = navControllerData?.value?.navigateUp() ?: false

    override fun openAboutScreen() { navControllerData?.value?.navigate(R.id.aboutDeveloper) }

    override fun openActionsScreen() { navControllerData?.value?.navigate(R.id.promotions) }

    /**
     * asParent opens the chains list. Otherwise it follows the global establishments action, with
     * an empty argument bundle.
     */
    override fun openShopsScreen(asParent: Boolean) { navControllerData?.value?.navigate(if (asParent) R.id.chainsFragment else R.id.action_global_establishments, Bundle()) }

    override fun setItemVisible(itemId: Int, visible: Boolean) { binding?.navigationView?.menu?.findItem(itemId)?.isVisible = visible }

    /** The loyalty program is the consumer's loyalty card: the card tab. */
    override fun openLoyaltyScreen() { selectBottomNavItem(R.id.nav_item_card, false) }

    /** Support is a call: the support numbers to pick from, the chosen one handed to the dialer. */
    override fun openSupportScreen() {
        // The chosen index picks the number. ACTION_DIAL opens the dialer with the number filled
        // in and does not place the call.
        DialogFactory.showSingleChoiceDialog(this, getString(R.string.other_block_support), -1, SupportContacts.PHONE_NUMBERS, true,
            { _: MaterialDialog, index: Int, _: CharSequence -> startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + SupportContacts.PHONE_NUMBERS[index]))) },
            true, true, null, null, null, null, 0)
    }

    /** An agreement is its PDF asset, handed to the device's PDF viewer through the app's file provider. */
    override fun openAgreementScreen(args: Bundle) {
        // The argument holds a string resource id whose text is the asset's file name. The asset
        // is copied into the cache under that name, replacing any earlier copy.
        val file = File(cacheDir, getString(args.getInt(menuAssetPdfFileName)))
        assets.open(file.name).use { input -> file.outputStream().use { input.copyTo(it) } }
        // The authority "<package>.files" has to match a FileProvider declared for this app, or
        // getUriForFile throws.
        val pdf = Intent(Intent.ACTION_VIEW).setDataAndType(FileProvider.getUriForFile(this, "$packageName.files", file), "application/pdf")
        // Without the read-grant flag, the chosen viewer could not open the content URI.
        startActivity(Intent.createChooser(pdf.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), args.getString(menuText)))
    }

    /**
     * Fills in the balance item's text from the card details, which are loaded in a coroutine. It
     * adds a click callback to the item's action view, forwarding to onOptionsItemSelected, only
     * when the toolbar content does not already list the balance item.
     */
    fun handleOptionsMenu(menu: Menu) {
        menu.findItem(R.id.menu_item_balance)?.also { balanceMenuItem ->
            lifecycleScope.launch {
                balanceMenuItem.actionView?.run {
                    findViewById<AppCompatTextView>(R.id.balance_text_view)?.text =
                        viewModel?.cardDetails()?.bonusesBalance?.toString()
                    if (defaultToolbarContent.menuItems?.firstOrNull { it == R.id.menu_item_balance } == null)
                        ViewExtKt.clicks(this, 1000L, 0L, false, lifecycleScope, { _, _ -> onOptionsItemSelected(balanceMenuItem) }, 0)
                }
            }
        }
    }

    /**
     * For each current-shop event, it enqueues a one-time ConsumerSyncWorker request. The request
     * is tagged with the CURRENT_SHOP_DATA_SYNC step, and the step is also passed as the
     * "work_step" input.
     */
    private suspend fun subscribe() {
        eventsCenter.consume { event ->
            if (event is ShopEvent.CurrentShopEvent) {
                val context = applicationContext
                val workStep = ConsumerSyncWorker.WorkStep.CURRENT_SHOP_DATA_SYNC
                // With no constraints, the request may run at once. Linear backoff of 10000 ms
                // spaces retries 10 s, 20 s, 30 s and so on.
                val workRequest = OneTimeWorkRequestBuilder<ConsumerSyncWorker>()
                    .addTag(workStep.name)
                    .setInputData(workDataOf("work_step" to workStep.name))
                    .setConstraints(Constraints.NONE)
                    .setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
                    .build()
                p_2.D(context, "ConsumerSyncWorker", workRequest)
            }
        }
    }

    /**
     * Only a counter equal to ZERO hides the notification group. A null counter or any other count
     * shows it.
     */
    private suspend fun setNotificationIcon() {
        viewModel?.cardDetails()?.notificationsCounter.let { notifications ->
            binding?.notificationGroup?.visibility = if (notifications == ZERO) View.INVISIBLE else View.VISIBLE
        }
    }

    /**
     * Starts as true. It is exposed as a plain Java field for other code to observe.
     */
    @JvmField
    val navigationVisible = MutableLiveData(true)

    companion object {
        const val ZERO = 0
    }
    /**
     * Has no initial value, so observers receive nothing until something is posted.
     */
    @JvmField val cartHasOffers = MutableLiveData<Boolean>()
}
