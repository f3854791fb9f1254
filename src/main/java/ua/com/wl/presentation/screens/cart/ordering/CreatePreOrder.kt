/*
 * Checks the chosen pre-order date, time and cart before the pre-order goes ahead. It fetches the
 * shop and the cart, and returns early when no shop is found. It then compares the selected date
 * and time against the current moment using a minimal lead time in minutes. Failed checks pass a
 * title and message to createPreOrderAlert. Only when every check passes is preOrderProceed called
 * with the shop id, the working-hours data and the offers. Nothing happens when the shop has no
 * workingHours.
 */
package ua.com.wl.presentation.screens.cart.ordering

import android.app.Application
import app.jobs.toFloatOrZero as parseFloatSafe
import shop.schedule.WorkScheduleStatus
import app.dates.SdkVersion
import ua.com.wl.dlp.data.db.entities.embedded.offer.variety.OfferVariantType
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderDeliveryType
import ua.com.wl.dongustavo.R
import ua.com.wl.utils.DatesComparison
import ua.com.wl.utils.compareDates
import ua.com.wl.utils.currentDateTime
import ua.com.wl.utils.dateSpan
import ua.com.wl.utils.formatOffset
import ua.com.wl.utils.formatTime
import ua.com.wl.utils.minutesToTime

suspend fun OrderingFragmentVM.createPreOrder() {
    val shop = fetchShop() ?: return
    val isDeliveryConfig = storeSettings.value?.deliveryConfig ?: false
    val shopDeliveryConfig = isDeliveryConfig
    // Starts as the earliest allowed time: the time offset (or the configured default) plus one
    // minute, turned into a formatted time string.
    var minCurrentTime = formatTime(minutesToTime((timeOffsetMinutes.value ?: configurator.defaultTimeOffset()) + 1))
    val ctx = getApplication<Application>()
    // The same offset plus one minute, kept as an integer. It is used for the span check and for
    // the alert text; for example, an offset of 30 gives 31.
    val minimumTimeOffset = (timeOffsetMinutes.value ?: configurator.defaultTimeOffset()) + 1
    val maximumTimeOffset = configurator.getInt("DLP_PRE_ORDER_TIME_OFFSET_MAX", 2880)
    val offers = fetchCart()
    val createPreOrderAlert = VerifiedParamsCallback(this)
    val preOrderProceed = CreatePreOrderCallback(this)
    val workingHours = shop.workingHours
    if (workingHours != null) {
        val workingHoursDate = workingHours.date
        // The time may not be chosen yet. The string comparison below orders correctly only for
        // zero-padded times.
        val workingHoursTime = workingHours.time
        // Use the pre-order time if it is later than the minimal allowed time
        if (workingHoursTime != null && workingHoursTime > minCurrentTime) {
            minCurrentTime = workingHoursTime
        }
        // date or time not chosen
        if (workingHoursDate == null || workingHoursTime == null) {
            createPreOrderAlert(ctx.getString(R.string.alert_attention), ctx.getString(R.string.ordering_alert_message_date_time_require))
        }
        // data ed orario scelti
        else {
            // Because of the step above, this holds the later of the chosen time and the minimal
            // time, so a chosen time earlier than the minimum is checked as the minimum.
            val selectedDate = "$workingHoursDate $minCurrentTime"
            val testDate = currentDateTime()
            val dateComparison = compareDates("yyyy-MM-dd HH:mm", selectedDate, testDate)

            // The span is always measured from the earlier date to the later one, so its order
            // does not depend on the comparison result.
            val dateSpan = when (dateComparison) {
                DatesComparison.BEFORE -> dateSpan("yyyy-MM-dd HH:mm", selectedDate, testDate)
                DatesComparison.AFTER, DatesComparison.EQUALS -> dateSpan("yyyy-MM-dd HH:mm", testDate, selectedDate)
                else -> null
            }
            // nothing is shown when one of the dates is invalid
            if (!dateComparison.error() && dateSpan != null) {
                // The first matching branch wins, so the time checks run before the schedule
                // check, which runs before the cart and delivery checks.
                when {
                    dateComparison.nowOrBefore() -> createPreOrderAlert(
                        ctx.getString(R.string.ordering_alert_title_date_time),
                        ctx.getString(R.string.ordering_alert_message_date_time_is_less_than_required, formatOffset(minimumTimeOffset, ctx))
                    )
                    // For example, with minimumTimeOffset 31 and a selection 20 minutes ahead, 20
                    // < 31 raises the alert.
                    dateComparison.after() && (dateSpan.minutes < minimumTimeOffset) -> createPreOrderAlert(
                        ctx.getString(R.string.ordering_alert_title_date_time),
                        ctx.getString(R.string.ordering_alert_message_date_time_is_less_than_required, formatOffset(minimumTimeOffset, ctx))
                    )
                    // A schedule warning blocks the order only when the store's deliveryConfig
                    // setting is true.
                    SdkVersion.getWorkScheduleStatus(shop, workingHoursDate, minCurrentTime) is WorkScheduleStatus.Warning && shopDeliveryConfig -> createPreOrderAlert(
                        ctx.getString(R.string.ordering_alert_title_shop_work_schedule),
                        ctx.getString(R.string.ordering_alert_message_shop_work_schedule, SdkVersion.getWorkScheduleMessage(shop, ctx))
                    )
                    // An empty or null cart neither alerts nor proceeds.
                    offers.isNullOrEmpty() -> {
                    }
                    // if pre-order type = DELIVERY
                    workingHours.deliveryType == PreOrderDeliveryType.DELIVERY -> {
                        when {
                            offers.any { it.permissions?.deliveryAllowed == false } -> createPreOrderAlert(
                                ctx.getString(R.string.alert_attention),
                                ctx.getString(R.string.ordering_alert_message_offer_not_supported_delivery)
                            )
                            else -> {
                                var totalPrice = 0.0f
                                offers.forEach { offer ->
                                    totalPrice += offer.sequence.toFloat() * when (offer.variant?.type) {
                                        OfferVariantType.WEIGHT -> offer.variant?.weightAmount.parseFloatSafe()
                                        OfferVariantType.PIECES -> offer.variant?.pieceAmount.parseFloatSafe()
                                        else -> 0.0f
                                    }
                                }
                                val shopPermissions = shop.permissions
                                val minimalOrderAmount = shopPermissions?.minimalOrderAmount.parseFloatSafe()
                                // The message shows the shop's raw minimalOrderAmount value, not
                                // the parsed float.
                                if (totalPrice < minimalOrderAmount) createPreOrderAlert(
                                    ctx.getString(R.string.alert_attention),
                                    ctx.getString(R.string.ordering_alert_message_minimal_total_price_required, shop.permissions?.minimalOrderAmount)
                                )
                                else {
                                    preOrderProceed(shop.id, workingHours, offers)
                                }
                            }
                        }
                    }
                    // other pre-order types
                    else -> {
                        // Non-delivery types skip the delivery permission and minimal-amount
                        // checks.
                        preOrderProceed(shop.id, workingHours, offers)
                    }
                }
            }
        }
    }
}
