/*
 * Backs the ordering screen. It exposes the current shop, its menu, the cart summary and derived
 * prices as LiveData, and keeps the shop's pre-order parameters (held in shop.workingHours)
 * consistent. UI events are sent to the uiEvents channel, and one coroutine started in onCreate
 * consumes them in order. Each event becomes an edited copy of the parameters, which goes to
 * updatePreOrderParams. That method serialises writes with a mutex, normalises the delivery type,
 * date, time, persons count and table number against the shop's permissions and ordering dates,
 * and saves the shop only when something changed. A deep link in the extras can supply a shop id
 * and table number that preselect in-place ordering.
 */
package ua.com.wl.presentation.screens.cart.ordering

import analytics.AnalyticsTracker as Analytics
import com.google.android.play.core.assetpacks.c1_2
import mapping.Mapper
import navigation.sendEvent
import shopdata.DeliveryItemComparator
import shop.schedule.ShopPreOrderDeliveryPricesRange
import app.shops.ShopPreOrderDeliveryPrice
import android.app.Application
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import deeplink.DeepLink
import app.model.CartStatus
import app.model.Shop
import app.jobs.combineLiveData as combineWith
import app.dates.SdkVersion.getOrderingDates as orderingDates
import app.dates.SdkVersion.getWorkScheduleStatus as scheduleStatus
import app.dates.SdkVersion.getWorkScheduleMessage as workingHoursText
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import offers2.Offer
import app.ordering.copyWithDeliveryDate
import app.repository.ProjectRepository
import app.repository.ReviewRepository
import app.repository.WalletRepository
import shop.schedule.WorkScheduleStatus
import app.state.ViewState
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopPreOrderParams
import ua.com.wl.dlp.data.db.entities.embedded.shop.copy
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderDeliveryType
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderOperatorCallback
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.dlp.data.store.proto.ShopDetails
import ua.com.wl.dongustavo.R
import ua.com.wl.utils.DatesComparison
import ua.com.wl.utils.calendarFromMinutes
import ua.com.wl.utils.compareDates
import ua.com.wl.utils.currentTime
import ua.com.wl.utils.dateSpan
import ua.com.wl.utils.formatDate
import ua.com.wl.utils.formatTime
import ua.com.wl.utils.formatTimeOfDay
import ua.com.wl.utils.nowString
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Extras are read only during construction, for the deep link; the shop observer registered in
 * init must be removed in onCleared, which also closes the event channel.
 */
class OrderingFragmentVM(
    extras: Bundle,
    application: Application,
    internal val configurator: Configurator,
    internal val cartInteractor: ReviewRepository,
    internal val shopsInteractor: ProjectRepository,
    internal val ordersInteractor: WalletRepository,
    businessDataStore: BusinessDataStore,
    internal val analytics: Analytics
) : StatelessFragmentViewModel(application) {

    /**
     * Collection runs in viewModelScope's context, so it is tied to this view model's lifetime.
     */
    val storeSettings: LiveData<ShopDetails> =
        businessDataStore.observe().asLiveData(viewModelScope.coroutineContext)

    /**
     * Buffered, so senders rarely suspend; collectUiEvents reads events strictly one at a time, in
     * the order they were sent.
     */
    @JvmField val uiEvents = Channel<CartUiEvent>(Channel.BUFFERED)

    /**
     * Minimum lead time in minutes between now and the ordering slot; while unset, every reader
     * falls back to configurator.defaultTimeOffset().
     */
    internal val timeOffsetMinutes = MutableLiveData<Int>()

    /**
     * tableNumber is copied into the parameters on every update while non-null, and
     * checkDeepLinkExist clears it when the deep-linked shop is not the current one.
     */
    private var tableNumber: String?
    @JvmField var shopId: Int?

    init {
        // Deep link of the form .../shops/{shopId}/menu?table_number=...
        val deepLink: DeepLink? = extras.getString("data_string")?.let { string ->
            val uri = Uri.parse(string)
            // Example: "/shops/12/menu?table_number= 7" gives segments [shops, 12, menu] and
            // becomes ShopRoute(12, " 7"). The id is always read from segment index 1, and a
            // non-numeric id or a missing table_number yields null.
            if (uri.pathSegments.contains("shops") && uri.pathSegments.contains("menu")) {
                uri.pathSegments.getOrNull(1)?.toIntOrNull()?.let { id ->
                    uri.getQueryParameter("table_number")?.let { DeepLink.ShopRoute(id, it) }
                }
            } else {
                null
            }
        }
        // Without a matching deep link, both fields stay null.
        tableNumber = if (deepLink is DeepLink.ShopRoute) deepLink.tableNumber.trim() else null
        shopId = if (deepLink is DeepLink.ShopRoute) deepLink.shopId else null
    }

    /**
     * flatMapLatest drops the previous shop's observation whenever the selected shop changes, and
     * emits a single null when no shop is selected.
     */
    @JvmField val currentShop: LiveData<Shop?> = shopsInteractor.observe(false, true)
        .flatMapLatest { info ->
            info?.let { shopsInteractor.observeProject(it.shopId) } ?: flowOf(null)
        }
        .asLiveData(viewModelScope.coroutineContext)

    /**
     * Same switching as currentShop, but it follows the selected shop's offers through
     * cartInteractor.
     */
    @JvmField val shopMenu: LiveData<List<Offer>?> = shopsInteractor.observe(false, true)
        .flatMapLatest { info ->
            info?.let { cartInteractor.observeReviews(it.shopId) } ?: flowOf(null)
        }
        .asLiveData(viewModelScope.coroutineContext)

    @JvmField val cart: LiveData<CartStatus> = cartInteractor.observeSummary().asLiveData(viewModelScope.coroutineContext)

    /**
     * The tier of the cart's total among the shop's delivery prices, re-found on every cart change;
     * -1 (no price) unless the chosen type is delivery.
     */
    @JvmField val deliveryPrice: LiveData<Float> = currentShop.map { shop ->
        DeliveryItemsMapper().map(shop)?.map { (it as ShopPreOrderDeliveryPricesRange).let { p -> ShopPreOrderDeliveryPrice(p.deliveryPrice, p.totalPriceFrom) } }
    }.combineWith(cart, DeliveryPriceFinder)

    /**
     * Pairs the cart's offers price with deliveryPrice through OrderTotalPriceSum.
     */
    @JvmField val orderTotalPrice: LiveData<Float> = cart.map { it.offersPrice }.combineWith(deliveryPrice, OrderTotalPriceSum)

    /**
     * Alerts raised during parameter updates are posted here by AlertSender.
     */
    @JvmField val messages = MutableLiveData<ViewState<OrderingMessage>>()

    /**
     * Re-normalises stored parameters on each shop emission without the schedule check. A save
     * happens only when the result differs, so emissions caused by this observer's own saves stop
     * once the values settle.
     */
    private val shopObserver = Observer<Shop?> { shop ->
        shop?.workingHours?.let { updatePreOrderParams(false, it) }
    }

    init {
        // observeForever is used because no lifecycle owner is available here; without the
        // matching removeObserver in onCleared, the view model would leak.
        currentShop.observeForever(shopObserver)
    }

    /**
     * Returns null if loading the shop info fails or yields nothing, or if loading the cart fails.
     */
    internal suspend fun fetchCart(): List<Offer>? {
        val shopInfo = shopsInteractor.load(false, true).getOrNull()
            ?: return null
        return cartInteractor.getCartItems(shopInfo.shopId).getOrNull()
    }

    /**
     * block runs only for a successful load with a non-null shop; a failure is dropped silently.
     */
    internal suspend fun fetchCurrentShopId(block: suspend (Int) -> Unit) {
        shopsInteractor.load(false, true)
            .onSuccess { shopInfo -> shopInfo?.let { block(it.shopId) } }
    }

    // The first available ordering date and the earliest time on it
    private fun firstOrderingDateTime(shop: Shop, timeOffsetMinutes: Int): Pair<String?, String> {
        // Only the first ordering date is used. If it is today and the opening time is unknown or
        // already passed (times compared as strings), the slot uses a time built from the lead
        // time via calendarFromMinutes. Otherwise it is the opening time, e.g. now 08:00 with
        // timeFrom 09:00 gives "09:00".
        val dates = orderingDates(shop, getApplication<Application>())
        val calendar = Calendar.getInstance()
        val timeFrom = dates[0].timeFrom
        val date = dates[0].serverFormatDate
        val time = (
            if (dates[0].serverFormatDate == formatDate(calendar) &&
                !(timeFrom != null && formatTime(calendar) < timeFrom)
            ) {
                formatTimeOfDay(calendarFromMinutes(timeOffsetMinutes))
            } else {
                dates[0].timeFrom
            }
            ).toString()
        return Pair(date, time)
    }

    /**
     * Event collection starts before updatedShop, so events sent during setup are not left waiting
     * for a collector.
     */
    override fun onCreate(owner: LifecycleOwner) {
        collectUiEvents()
        updatedShop()
    }

    /**
     * Any in-place event sent by the deep-link check is queued in the channel until the collector
     * runs.
     */
    override fun init() {
        checkDeepLinkExist()
    }

    /**
     * A single coroutine drains the channel until onCleared closes it.
     */
    private fun collectUiEvents() {
        viewModelScope.launch {
            for (event in uiEvents) {
                when (event) {
                    is CartUiEvent.Empty -> createPreOrder()
                    is CartUiEvent.Cancel -> {
                        // Cancel resets the lead time and replaces the parameters with defaults,
                        // without a schedule check.
                        timeOffsetMinutes.value = configurator.defaultTimeOffset()
                        updatePreOrderParams(false, defaultPreOrderParams())
                    }
                    is CartUiEvent.Skip -> deletePreOrder()
                    else -> {
                        // Only a user-picked date and time (DateTime) is later checked against the
                        // work schedule.
                        var updated = false
                        // params is null when the shop can't be loaded, has no parameters, or the
                        // event isn't handled. The fallback then resets everything to defaults.
                        val params = fetchShop()?.run {
                            when (event) {
                                is CartUiEvent.DateTime -> {
                                    updated = true
                                    workingHours?.copy(date = event.date, time = event.time)
                                }
                                is CartUiEvent.Confirm -> {
                                    // Confirm moves the order to the earliest available slot for
                                    // the current lead time.
                                    val slot = firstOrderingDateTime(
                                        this,
                                        timeOffsetMinutes.value ?: configurator.defaultTimeOffset()
                                    )
                                    workingHours?.copy(date = slot.first, time = slot.second)
                                }
                                is CartUiEvent.Comment -> workingHours?.copy(comment = event.comment)
                                is CartUiEvent.DeliveryType -> {
                                    // Picks the expected readiness minutes for the chosen type
                                    // from the shop's permissions; a missing value falls back to
                                    // the default offset.
                                    timeOffsetMinutes.value = run {
                                        val pre = permissions?.deliveryTimes
                                        when (event.type.value) {
                                            PreOrderDeliveryType.DELIVERY.value -> pre?.delivery?.expectedReadiness
                                            PreOrderDeliveryType.TAKEAWAY.value -> pre?.takeaway?.expectedReadiness
                                            PreOrderDeliveryType.IN_PLACE.value -> pre?.inPlace?.expectedReadiness
                                            else -> configurator.defaultTimeOffset()
                                        }
                                    } ?: configurator.defaultTimeOffset()
                                    val slot = firstOrderingDateTime(
                                        this,
                                        timeOffsetMinutes.value ?: configurator.defaultTimeOffset()
                                    )
                                    // The payment method is cleared because the one chosen for the
                                    // previous delivery type may not apply to the new one.
                                    workingHours?.copy(date = slot.first, time = slot.second, deliveryType = event.type, paymentMethod = null)
                                }
                                is CartUiEvent.StreetName -> workingHours?.copy(streetName = event.name)
                                is CartUiEvent.HouseNumber -> workingHours?.copy(houseNumber = event.number)
                                is CartUiEvent.HouseEntrance -> workingHours?.copy(entrance = event.entrance)
                                is CartUiEvent.IntercomCode -> workingHours?.copy(intercomCode = event.code)
                                is CartUiEvent.FloorNumber -> workingHours?.copy(floorNumber = event.number)
                                is CartUiEvent.OfficeNumber -> workingHours?.copy(officeNumber = event.number)
                                is CartUiEvent.NumberTable -> workingHours?.copy(tableNumber = event.number)
                                is CartUiEvent.PersonsCount -> workingHours?.copy(personsCount = event.count)
                                is CartUiEvent.PaymentMethod -> workingHours?.copy(paymentMethod = event.method)
                                is CartUiEvent.PaymentBanknote -> workingHours?.copy(paymentBanknote = event.banknote)
                                is CartUiEvent.OperatorCallback -> workingHours?.copy(operatorCallback = event.callback)
                                else -> null
                            }
                        }
                        // join makes the next event wait until this save finishes, so its copy
                        // starts from the updated parameters.
                        updatePreOrderParams(updated, params ?: defaultPreOrderParams()).join()
                    }
                }
            }
        }
    }

    /**
     * Seeds parameters with the earliest slot only when the shop has none yet; existing parameters
     * are left to the shop observer.
     */
    private fun updatedShop() {
        viewModelScope.launch {
            val shop = fetchShop() ?: return@launch
            if (shop.workingHours == null) {
                val (date, time) = firstOrderingDateTime(
                    shop,
                    timeOffsetMinutes.value ?: configurator.defaultTimeOffset()
                )
                updatePreOrderParams(false, defaultPreOrderParams().copy(date = date, time = time))
            }
        }
    }

    private fun checkDeepLinkExist() {
        viewModelScope.launch {
            val deepLinkShopId = shopId ?: return@launch
            // When the shops differ, the table number is dropped so later updates stop writing it
            // into the parameters.
            fetchCurrentShopId { currentShopId ->
                // The in-place type is only preselected when the current shop matches the
                // deep-linked shopId.
                if (currentShopId == deepLinkShopId) uiEvents.sendEvent(CartUiEvent.DeliveryType(PreOrderDeliveryType.IN_PLACE))
                else tableNumber = null
            }
        }
    }

    /**
     * Two-step load: the selected shop info first, then the full shop; a failure at either step
     * gives null.
     */
    suspend fun fetchShop(): Shop? {
        val shopInfo = shopsInteractor.load(false, true).getOrNull()
            ?: return null
        return shopsInteractor.getShop(shopInfo.shopId).getOrNull()
    }

    override fun onCleared() {
        currentShop.removeObserver(shopObserver)
        uiEvents.close()
    }

    /**
     * Empty parameters whose operator callback is WAITING.
     */
    fun defaultPreOrderParams() = ShopPreOrderParams().copy(operatorCallback = PreOrderOperatorCallback.WAITING)

    /**
     * Updates can come from the shop observer, events and updatedShop at once; the mutex runs them
     * one after another, so each one reloads the shop after the previous save.
     */
    private val preOrderParamsMutex = Mutex()

    fun updatePreOrderParams(verifySchedule: Boolean, preOrderParams: ShopPreOrderParams): Job {
        return viewModelScope.launch { preOrderParamsMutex.withLock {
            var args = preOrderParams
            val shop = fetchShop()
            if (shop != null) {
                val context = getApplication<Application>()
                val showWarning: OrderingFragmentVM.(title: String, text: String) -> Unit =
                    alert@{ title, text -> AlertSender(this)(title, text)
                }
                // This local copy fixes the lead time for the whole update, even if the field
                // changes meanwhile.
                val timeOffsetMinutes = this@OrderingFragmentVM.timeOffsetMinutes.value
                    ?: configurator.defaultTimeOffset()
                // Upper bound on how far ahead a slot may lie, 2880 minutes unless configured
                // otherwise.
                val preOrderOffsetLimit =
                    configurator.getIntOrDefault("DLP_PRE_ORDER_TIME_OFFSET_MAX", 2880)
                val tableNumber = this@OrderingFragmentVM.tableNumber
                // Normalisation runs only when the shop has permissions; otherwise the given
                // parameters are saved as they are.
                shop.permissions?.let { settings ->
                    args = args.copy()
                    if (args.operatorCallback == null) {
                        val operatorCallback = PreOrderOperatorCallback.WAITING
                        args = args.copy(operatorCallback = operatorCallback)
                    }
                    if (settings.preOrderAvailable == true) {
                        var preOrderDeliveryType: PreOrderDeliveryType? = null
                        // When exactly one delivery type is available and a different type is set,
                        // that single type is forced. For example, delivery-only with takeaway
                        // selected becomes DELIVERY. With several types available, the choice is
                        // kept.
                        when {
                            settings.deliveryAvailable == true && settings.takeawayAvailable == false &&
                                    settings.inPlaceAvailable == false && args.deliveryType != PreOrderDeliveryType.DELIVERY -> {
                                preOrderDeliveryType = PreOrderDeliveryType.DELIVERY
                            }
                            settings.takeawayAvailable == true && settings.deliveryAvailable == false &&
                                    settings.inPlaceAvailable == false && args.deliveryType != PreOrderDeliveryType.TAKEAWAY -> {
                                preOrderDeliveryType = PreOrderDeliveryType.TAKEAWAY
                            }
                            settings.inPlaceAvailable == true && settings.deliveryAvailable == false &&
                                    settings.takeawayAvailable == false && args.deliveryType != PreOrderDeliveryType.IN_PLACE -> {
                                preOrderDeliveryType = PreOrderDeliveryType.IN_PLACE
                            }
                        }
                        if (preOrderDeliveryType != null) {
                            args = args.copy(deliveryType = preOrderDeliveryType)
                        }
                    }
                    // A missing date or time is filled in by copyWithDeliveryDate before any
                    // checks that need both.
                    if (args.date == null || args.time == null) {
                        args = copyWithDeliveryDate(shop, context, timeOffsetMinutes, args)
                    }
                    val now = Calendar.getInstance()
                    val dates = orderingDates(shop, context)
                    val selectedDate = dates.firstOrNull { it.serverFormatDate == args.date }
                    val untilTime = selectedDate?.timeUntil
                    // For today with a known closing time, the slot is kept only if both now and
                    // the chosen time are at or before closing. Otherwise it moves to the next
                    // ordering date, e.g. closing 22:00, now 21:00, time 22:30 moves it.
                    if (args.date == formatDate(now) &&
                        untilTime != null
                    ) {
                        val afterShopWorkingTime =
                            if (formatTime(now) <= untilTime) untilTime >= args.time!! else false
                        if (!afterShopWorkingTime) {
                            args = args.copy(
                                date = dates[1].serverFormatDate,
                                time = dates[1].timeFrom?.let {
                                    // The next date's opening time is parsed as HH:mm and shifted
                                    // by the lead time, e.g. 09:00 plus 30 gives "09:30". The date
                                    // is not changed, so 23:50 plus 30 gives "00:20" on the same
                                    // date.
                                    val sdf = SimpleDateFormat("HH:mm")
                                    val time = sdf.parse(it)
                                    val calendarTime = Calendar.getInstance()
                                    time?.let { calendarTime.setTime(it) }
                                    calendarTime.add(Calendar.MINUTE, timeOffsetMinutes)
                                    sdf.format(calendarTime.getTime())
                                }
                            )
                        }
                    }
                    val date = args.date
                    val time = args.time
                    if (date != null && time != null) {
                        // Both sides use "yyyy-MM-dd HH:mm". The span is always measured from the
                        // earlier moment to the later one.
                        val from = "$date $time"
                        val to = nowString()
                        val dirtyInterval = compareDates("yyyy-MM-dd HH:mm", from, to)
                        val interval = when (dirtyInterval) {
                            DatesComparison.BEFORE -> dateSpan("yyyy-MM-dd HH:mm", from, to)
                            DatesComparison.AFTER, DatesComparison.EQUALS -> dateSpan("yyyy-MM-dd HH:mm", to, from)
                            else -> null
                        }
                        // The slot is recomputed if the comparison fails, if it is now or in the
                        // past, or if it lies closer than the lead time.
                        if (dirtyInterval.error() || interval == null) {
                            args = copyWithDeliveryDate(shop, context, timeOffsetMinutes, args)
                        } else {
                            if (dirtyInterval.nowOrBefore()) {
                                args = copyWithDeliveryDate(shop, context, timeOffsetMinutes, args)
                            }
                            if (dirtyInterval.after()) {
                                if (interval.minutes < timeOffsetMinutes) {
                                    args = copyWithDeliveryDate(shop, context, timeOffsetMinutes, args)
                                }
                                // Beyond the limit, a slot more than one calendar day ahead is
                                // recomputed; otherwise only its time is set to the current time.
                                // For example, with 2880 a slot 50 hours and 2 days away is
                                // recomputed.
                                if (interval.minutes > preOrderOffsetLimit) {
                                    val presentDate = currentTime("yyyy-MM-dd", null)
                                    val differenceDateSpan = dateSpan("yyyy-MM-dd", presentDate, args.date)
                                    val dateDiff = differenceDateSpan.days
                                    args = if (dateDiff > 1) {
                                        copyWithDeliveryDate(shop, context, timeOffsetMinutes, args)
                                    } else {
                                        args.copy(time = currentTime("HH:mm", null))
                                    }
                                }
                            }
                        }
                        if (verifySchedule) {
                            // date and time were captured before the interval corrections above,
                            // so the schedule is checked against the pre-correction slot. A
                            // warning replaces the slot and shows the shop's working hours.
                            when (scheduleStatus(shop, date, time)) {
                                is WorkScheduleStatus.Warning -> {
                                    args = copyWithDeliveryDate(shop, context, timeOffsetMinutes, args)
                                    val title = context.getString(R.string.ordering_alert_title_shop_work_schedule)
                                    val workingHours = workingHoursText(shop, context)
                                    val message = context.getString(R.string.ordering_alert_message_shop_work_schedule, workingHours)
                                    showWarning(title, message)
                                }
                                else -> Unit
                            }
                        }
                    }
                    // A missing, blank, non-numeric or zero count becomes "1"; other values,
                    // including negative ones, are left as typed, e.g. " 3 " stays " 3 ".
                    var personsCount = 0
                    args.personsCount?.let { personsStr ->
                        try {
                            personsCount = personsStr.trim().toInt()
                        } catch (ignore: Exception) {

                        }
                    }
                    if (personsCount == 0) {
                        args = args.copy(personsCount = "1")
                    }
                    if (tableNumber != null) {
                        args = args.copy(tableNumber = tableNumber)
                    }
                }
                // Saving only on a real change prevents redundant writes. updateProject persists
                // the mutated shop, which currentShop then re-emits.
                if (args != shop.workingHours) {
                    shop.workingHours = args
                    shopsInteractor.updateProject(shop)
                }
            }
        } }
    }

    /**
     * Returns the shop's delivery price ranges, sorted with DeliveryItemComparator, only when the
     * delivery type is DELIVERY; any other type gives null.
     */
    private class DeliveryItemsMapper : Mapper<Shop?, List<*>?> {
        override fun map(value: Shop?): List<*>? = value?.workingHours?.deliveryType.let {
            when (it) {
                PreOrderDeliveryType.DELIVERY -> value?.permissions?.deliveryPrices?.sortedWith(DeliveryItemComparator())
                else -> null
            }
        }
    }

    /**
     * Posts an Alert into the view model's messages. The last c1_2 call sits in finally, so it
     * runs even if posting throws.
     */
    private class AlertSender(private val vm: OrderingFragmentVM) : Function2<String, String, Unit> {
        override fun invoke(title: String, message: String) {
            c1_2.M(vm.messages)
            try {
                c1_2.s0(vm.messages, OrderingMessage.Alert(title, message))
            } finally {
                c1_2.u(vm.messages as MutableLiveData<ViewState<*>>)
            }
        }
    }

    private class CartItemSelector : Mapper<CartStatus, Any?> {
        /**
         * Selects the cart's offers price.
         */
        override fun map(value: CartStatus) = value.offersPrice
    }
}
