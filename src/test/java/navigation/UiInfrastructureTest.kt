/*
 * Checks presentation-layer helpers on Robolectric. It covers Result chaining, how paging load
 * states become PagingUiState, passing a result back along a navigation back stack, ViewState
 * transitions on a MutableStateFlow and in a liveData builder, the error-stub binding, HTML
 * splitting into adapter blocks, barcode bitmaps, pre-order status text, transaction switch tables
 * and notification bodies. Each test builds its own objects and drives them directly.
 */
package navigation

import android.app.Application
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.LoadStates
import android.os.Looper
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.text.Spanned
import android.text.style.ClickableSpan
import ua.com.wl.presentation.views.adapters.HtmlContentAdapter
import binding.ErrorStubBinding
import org.robolectric.RuntimeEnvironment
import ua.com.wl.dlp.domain.exceptions.api.ApiException
import ua.com.wl.dongustavo.R
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.state.PagingUiState
import app.state.ProjectActionState
import app.state.ViewState
import com.google.android.play.core.assetpacks.*
import kotlinx.coroutines.flow.MutableStateFlow
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ua.com.wl.dlp.domain.Result
import android.graphics.Color
import androidx.appcompat.widget.AppCompatTextView
import preorder.PreOrderDto
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.api.responses.embedded.orders.pre_order.PreOrderStatusEnum
import ua.com.wl.presentation.views.binding.PreOrderBindings
import ua.com.wl.presentation.views.binding.TransactionSwitchMaps
import ua.com.wl.dlp.data.api.responses.embedded.history.transactions.types.AccountingTypeEnum
import ua.com.wl.dlp.data.api.responses.embedded.history.transactions.types.OperationTypeEnum

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UiInfrastructureTest {
    /**
     * Both navigation destinations use this empty fragment, so the test depends only on the back
     * stack, not on any layout.
     */
    class Screen : Fragment()

    @Test
    fun resultMapsDataAndCarriesErrorsThrough() {
        val calls = mutableListOf<String>()
        val ok = Result.Success(2).map { it!! * 10 }
            .onComplete { calls += "complete" }.onSuccess { calls += "success $it" }.onError { calls += "error" }
        assertEquals(20, ok.getOrThrow())
        val failure = IllegalStateException("down")
        /**
         * For an error, map's block never runs, which is why "mapped" is missing from calls.
         */
        val failed: Result<Int> = Result.Error(failure).map { calls += "mapped"; 1 }
            .onSuccess { calls += "success" }.onError { calls += "error ${it.message}" }
        assertEquals(listOf("complete", "success 20", "error down"), calls)
        /**
         * getOrThrow rethrows the very exception the Error was made with.
         */
        assertSame(failure, runCatching { failed.getOrThrow() }.exceptionOrNull())
    }

    /**
     * Only the refresh state varies. Append and prepend are NotLoading(false), and there is no
     * mediator.
     */
    private fun states(refresh: LoadState) = CombinedLoadStates(
        refresh, LoadState.NotLoading(false), LoadState.NotLoading(false),
        LoadStates(refresh, LoadState.NotLoading(false), LoadState.NotLoading(false)), null,
    )

    @Test
    fun pagingStateFollowsTheRefreshLoad() {
        assertEquals(false, PagingUiState.Loading.isRefreshing)
        assertEquals(false, (PagingUiState.of(states(LoadState.Loading), 0) as PagingUiState.Loading).isRefreshing)
        // The same loading refresh is not a refresh with 0 as the second argument, but it is with
        // 3.
        assertEquals(true, (PagingUiState.of(states(LoadState.Loading), 3) as PagingUiState.Loading).isRefreshing)
        val error = RuntimeException()
        // A refresh error becomes Failure carrying the same throwable.
        assertSame(error, (PagingUiState.of(states(LoadState.Error(error)), 3) as PagingUiState.Failure).error)
        // A finished refresh with 0 as the second argument is Loaded and reports empty.
        assertTrue((PagingUiState.of(states(LoadState.NotLoading(true)), 0) as PagingUiState.Loaded).isEmpty())
        assertEquals(View.VISIBLE, PagingUiState.toVisibility(PagingUiState.Loading))
        // The second argument is what toVisibility returns for a Loaded state, here INVISIBLE.
        assertEquals(View.INVISIBLE, PagingUiState.toVisibility(PagingUiState.Loaded(1), View.INVISIBLE))
    }

    @Test
    fun aScreenHandsItsResultBackToThePreviousOne() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val nav = host.navController
        val graph = nav.navigatorProvider.getNavigator(NavGraphNavigator::class.java).createDestination()
        val fragments = nav.navigatorProvider.getNavigator(FragmentNavigator::class.java)
        // Destinations 1 and 2 are both Screen. The graph starts at 1.
        listOf(1, 2).forEach { id -> graph.addDestination(fragments.createDestination().apply { this.id = id; className = Screen::class.java.name }) }
        graph.startDestination = 1
        nav.graph = graph
        nav.navigate(2)
        // Navigation commits its fragment transaction later. Running it now makes the primary
        // fragment the new screen.
        host.childFragmentManager.executePendingTransactions()
        val filter = host.childFragmentManager.primaryNavigationFragment!!
        // Called on screen 2, findNavControllerOrNull gives null for id 1 and the controller for
        // id 2. Screen 1 below gets it for id 1.
        assertNull(filter.findNavControllerOrNull(1))
        // The result is set before popping, so it is waiting when screen 1 becomes current again.
        filter.setNavigationResult("city_id", 7)
        filter.findNavControllerOrNull(2)!!.popBackStack()
        host.childFragmentManager.executePendingTransactions()
        val list = host.childFragmentManager.primaryNavigationFragment!!
        assertSame(nav, list.findNavControllerOrNull(1))
        // Screen 1 reads the value that screen 2 left under the same key.
        assertEquals(7, list.getNavigationResult<Int>("city_id")!!.value)
    }

    @Test
    fun requestStatesEndInTheOutcome() {
        val state = MutableStateFlow<ViewState<String>>(ViewState.Initial)
        state.showLoading()
        // The value reports loading after showLoading.
        assertTrue(state.value.loading)
        state.completeLoading(); state.sendEffect("sent"); state.hideLoading()
        // After these three calls, the value is a Success holding the sent value.
        assertEquals("sent", (state.value as ViewState.Success).data)
        val error = IllegalStateException()
        state.b0(true); state.z(error); state.t()
        // The end state is a Failure holding the same error instance.
        assertSame(error, (state.value as ViewState.Failure).throwable)
        state.b0(); state.t()
        // The end state is the Idle object itself.
        assertSame(ViewState.Idle, state.value)

        val actions = MutableStateFlow<ProjectActionState>(ProjectActionState.Load)
        val seen = mutableListOf<ViewState<Unit>>()
        // The builder block refers to ui itself, which a val could not do in its own initializer,
        // so it is a lateinit var.
        lateinit var ui: LiveData<ViewState<Unit>>
        ui = liveData {
            actions.collect {
                if (it == ProjectActionState.Load) { c0(true); N(); A(error); actions.f0(); v() }
                if (it == ProjectActionState.Refresh) c1_2.B(ui).let { last -> c1_2.p0(this, last, "side"); c1_2.w(this, last) }
            }
        }
        // A liveData builder runs only while it has an active observer, so observing forever
        // starts the collection.
        ui.observeForever { seen += it }
        // Idling the main looper lets the builder's coroutine run until the collection suspends.
        shadowOf(Looper.getMainLooper()).idle()
        // After the Load pass, actions holds Idle.
        assertSame(ProjectActionState.Idle, actions.value)
        actions.value = ProjectActionState.Refresh
        shadowOf(Looper.getMainLooper()).idle()
        val failure = ViewState.Failure<Unit>(error)
        // Five values in order: Loading(true), Idle and the Failure from the Load pass, then the
        // SideEffect around the last Failure and that Failure again from the Refresh pass.
        assertEquals(listOf(ViewState.Loading(true), ViewState.Idle, failure, ViewState.SideEffect(failure, "side"), failure), seen)
    }

    @Test
    fun anErrorStubShowsTheFailureItIsBoundTo() {
        val context = RuntimeEnvironment.getApplication()
        val root = LayoutInflater.from(context).inflate(R.layout.layout_stub_error_list, null)
        // The binding is made directly on the inflated root, with no binding component.
        val binding = ErrorStubBinding(null, root)
        binding.setViewState(PagingUiState.Failure(ApiException(cause = java.net.UnknownHostException())))
        // Setting View.GONE here hides the stub's root view.
        binding.setIndex(View.GONE)
        // Binding changes are applied on the next frame unless executePendingBindings forces them,
        // so the assertions would see stale text without it.
        binding.executePendingBindings()
        // An ApiException caused by UnknownHostException shows the server-unreachable text.
        assertEquals(context.getString(R.string.stub_text_error_server_unreachable), binding.textView.text.toString())
        assertEquals(View.GONE, root.visibility)
        binding.setViewState(PagingUiState.Failure(IllegalStateException()))
        binding.executePendingBindings()
        // Any other exception falls back to the runtime-error text.
        assertEquals(context.getString(R.string.stub_text_error_runtime), binding.textView.text.toString())
    }

    @Test
    fun htmlContentSplitsIntoBlocksAndHandsLinksOn() {
        val links = mutableListOf<String>()
        val adapter = HtmlContentAdapter().apply { linkListener = HtmlContentAdapter.OnLinkClickListener { links += it } }
        adapter.setContent("<p>See <a href=\"https://example.org/menu\">menu</a></p><p><img src=\"https://example.org/a.png\"></p><iframe src=\"https://example.org/v\"></iframe>")
        // The paragraph, the image paragraph and the iframe become three blocks, whose view types
        // are the layout ids of text, image and video items.
        assertEquals(listOf(R.layout.item_html_text, R.layout.item_html_image, R.layout.item_html_video), (0..2).map(adapter::getItemViewType))
        // The view type passed in is the text layout id returned above.
        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), R.layout.item_html_text)
        adapter.onBindViewHolder(holder, 0)
        val text = (holder as HtmlContentAdapter.TextHolder).binding.htmlTextItem.text as Spanned
        assertEquals("See menu", text.toString())
        // The link renders as one ClickableSpan. Clicking it hands its href, not its text, to the
        // listener.
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(holder.binding.htmlTextItem)
        assertEquals(listOf("https://example.org/menu"), links)
    }

    @Test
    fun bindingHelpersDrawBarcodesAndNamePreOrderStatuses() {
        val context = RuntimeEnvironment.getApplication()
        val barcode = com.facebook.internal.e_2.z(120, 120, Color.BLACK, Color.WHITE, Configurator.BarcodeFormat.QR, "0001")!!
        assertEquals(120, barcode.width)
        // The middle row of the 120 by 120 bitmap holds both given colours and no other.
        assertEquals(setOf(Color.BLACK, Color.WHITE), (0 until 120).map { barcode.getPixel(it, 60) }.toSet())
        // With null content, the result is null.
        assertNull(com.facebook.internal.e_2.z(120, 120, Color.BLACK, Color.WHITE, Configurator.BarcodeFormat.CODE_128, null))

        val status = AppCompatTextView(context)
        PreOrderBindings.setStatusText(status, PreOrderDto(1, 1, PreOrderStatusEnum.REJECTED, null, null, null, null, null, 0, null, null))
        // A REJECTED pre-order shows "Rejected".
        assertEquals("Rejected", status.text.toString())

        val operations = TransactionSwitchMaps.`$SwitchMap$ua$com$wl$dlp$data$api$responses$embedded$history$transactions$types$OperationTypeEnum`
        // The table is indexed by each constant's ordinal. The assertion pins the values stored
        // for four operation types.
        assertEquals(listOf(1, 11, 17, 30), listOf(OperationTypeEnum.DONATION, OperationTypeEnum.CASH_CHANGE, OperationTypeEnum.PROVIDE_PERSONAL_FIRST_NAME, OperationTypeEnum.BUSINESS_REWARD).map { operations[it.ordinal] })
        val accounting = TransactionSwitchMaps.`$SwitchMap$ua$com$wl$dlp$data$api$responses$embedded$history$transactions$types$AccountingTypeEnum`
        // The accounting table holds 1 for ACCRUAL and 2 for WRITE_OFF.
        assertEquals(listOf(1, 2), listOf(AccountingTypeEnum.ACCRUAL, AccountingTypeEnum.WRITE_OFF).map { accounting[it.ordinal] })
    }

    @Test
    fun notificationBodiesNeedTheirArgumentCount() {
        val view = AppCompatTextView(RuntimeEnvironment.getApplication())
        // Builds a cash-back notification from JSON, whose bodyLocArgs are the strings passed in.
        fun item(vararg args: String) = notifications.NotificationItemModel(com.google.gson.Gson().fromJson(
            """{"id":1,"bodyLocKey":"MESSAGE_CASH_BACK_ARGS","bodyLocArgs":[${args.joinToString { "\"$it\"" }}],
                "notificationData":{"show_push_type":"CASH_BACK_ACCRUED"}}""", notification.model.NotificationDto::class.java))
        with(ua.com.wl.presentation.views.binding.AttrsNotificationsHistory) { view.setNotificationBody(item("5", "100", "Centre"), View.GONE) }
        // With three arguments, the body is formatted and the view is shown.
        assertEquals("Cash back: 5, 100, Centre", view.text.toString())
        assertEquals(View.VISIBLE, view.visibility)
        with(ua.com.wl.presentation.views.binding.AttrsNotificationsHistory) { view.setNotificationBody(item("5", "100"), View.GONE) }
        // With only two arguments, the view takes the visibility passed in, here GONE.
        assertEquals(View.GONE, view.visibility)
    }
}
