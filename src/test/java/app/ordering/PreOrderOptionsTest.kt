/*
 * Checks how a shop's ShopInfo flags and saved pre-order settings decide the delivery types,
 * payment methods and ordering dates shown to the user. The shop helper builds a minimal Shop
 * whose workingHours hold the saved delivery type and payment method. Each option function returns
 * the offered list together with the index of the saved choice, or -1 when the saved choice is not
 * offered. The date test derives today's schedule day from Calendar so it passes on any weekday.
 */
package app.ordering

import android.app.Application
import androidx.paging.a_2
import app.dates.SdkVersion
import app.model.Shop
import app.permissions.ShopInfo
import app.shops.ShopLanvoRiaOption
import app.shops.ShopPreOrderSchedule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopPreOrderParams
import ua.com.wl.dlp.data.db.entities.embedded.shop.copy
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.LanvoRiaMethod
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderDeliveryType
import ua.com.wl.dlp.data.db.entities.shop.extensions.Day
import ua.com.wl.utils.formatDate
import ua.com.wl.utils.now
import java.util.Calendar

/** Which delivery types, payment methods and dates a shop's pre-order settings offer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreOrderOptionsTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Every argument except the ShopInfo is fixed. The saved delivery type and payment method go
     * into workingHours, where the option functions look for the current selection.
     */
    private fun shop(info: ShopInfo?, type: PreOrderDeliveryType? = null, method: LanvoRiaMethod? = null) =
        Shop(1, "Shop", null, null, null, null, null, false, info, null, null, null, null, null).apply {
            workingHours = ShopPreOrderParams().copy(deliveryType = type, paymentMethod = method)
        }

    @Test
    fun deliveryTypesFollowTheShopSettingsAndPointAtTheSavedOne() {
        val (index, types) = getDeliveryTypeOptions(shop(ShopInfo(null, false, true, true), PreOrderDeliveryType.IN_PLACE), context)
        // IN_PLACE is saved, and it sits at position 1 of the offered list.
        assertEquals(1, index)
        assertEquals(listOf(PreOrderDeliveryType.TAKEAWAY, PreOrderDeliveryType.IN_PLACE), types.map { it.preOrderDeliveryType })
        // With false as ShopInfo's first argument, nothing is offered and the index is -1, even
        // though the other three flags are true. A null first argument, as above, still offers
        // types.
        assertEquals(Pair(-1, emptyList<DeliveryTypeWrapper>()), getDeliveryTypeOptions(shop(ShopInfo(false, true, true, true)), context))
    }

    @Test
    fun paymentMethodsFollowTheDeliveryTypeAndOnlineNeedsThePaymentSystem() {
        // Passed to ShopInfo in each case below that can offer ONLINE.
        val options = a_2(null, ShopLanvoRiaOption(true, null, true), null)
        val offline = getPaymentMethodOptions(shop(ShopInfo(true, true, null, null, options, false), PreOrderDeliveryType.DELIVERY, LanvoRiaMethod.CARD), context)
        // Here ShopInfo's last argument is false. ONLINE is not offered, so the saved CARD is not
        // in the list and the index is -1.
        assertEquals(-1, offline.first)
        assertEquals(listOf(LanvoRiaMethod.CASH), offline.second.map { it.lanvoRiaMethod })
        val online = getPaymentMethodOptions(shop(ShopInfo(true, true, null, null, options, true), PreOrderDeliveryType.DELIVERY, LanvoRiaMethod.ONLINE), context)
        // With the last argument true, ONLINE is added after CASH, and the saved ONLINE is found
        // at index 1.
        assertEquals(1, online.first)
        assertEquals(listOf(LanvoRiaMethod.CASH, LanvoRiaMethod.ONLINE), online.second.map { it.lanvoRiaMethod })
        // With no saved method, TAKEAWAY on the same settings gives -1.
        assertEquals(-1, getPaymentMethodOptions(shop(ShopInfo(true, true, null, null, options, true), PreOrderDeliveryType.TAKEAWAY), context).first)
        val cashOnly = getPaymentMethodOptions(shop(ShopInfo(true, true, null, null), PreOrderDeliveryType.TAKEAWAY), context)
        // Without the online options, TAKEAWAY offers cash alone and selects it at index 0, even
        // though no method is saved.
        assertEquals(0, cashOnly.first)
        assertEquals(listOf("Cash"), cashOnly.second.map { it.localizedName })
    }

    @Test
    fun orderingDatesSkipTodayOnceItsWindowHasPassed() {
        // Calendar numbers Sunday as 1 through Saturday as 7, and this shifts them so Monday is 0
        // and Sunday is 6. For a Wednesday, (4 + 5) % 7 = 2.
        val today = (now().get(Calendar.DAY_OF_WEEK) + 5) % 7
        // Today's window runs from 00:00 to 00:00, so it has already ended. The only other open
        // day is two days ahead, from 10:00 to 20:00.
        val schedule = listOf(ShopPreOrderSchedule(today, "00:00", "00:00"), ShopPreOrderSchedule((today + 2) % 7, "10:00", "20:00"))
        val dates = SdkVersion.getOrderingDates(shop(ShopInfo(true, true, true, true, null, null, schedule)), context)
        val expected = now().apply { add(Calendar.DAY_OF_YEAR, 2) }
        // Today is skipped, and the schedule yields the single date two days from now.
        assertEquals(1, dates.size)
        assertEquals(formatDate(expected), dates[0].serverFormatDate)
        assertEquals("10:00" to "20:00", dates[0].timeFrom to dates[0].timeUntil)
        val roundTheClock = SdkVersion.getOrderingDates(shop(ShopInfo(true, true, true, true)), context)
        // Without a schedule, the next seven days are offered, starting with today.
        assertEquals(7, roundTheClock.size)
        assertEquals(Day.TODAY, roundTheClock[0].day)
        assertEquals("Today", roundTheClock[0].clientFormatDate)
    }
}
