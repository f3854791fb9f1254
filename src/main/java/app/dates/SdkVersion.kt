package app.dates

import android.content.Context
import app.model.Shop
import shop.schedule.OrderingDate
import ua.com.wl.dlp.data.db.entities.shop.extensions.Day
import ua.com.wl.dongustavo.R
import ua.com.wl.utils.DateUtilsKt
import ua.com.wl.utils.formatDate
import ua.com.wl.utils.formatTime
import ua.com.wl.utils.now
import java.util.Calendar

object SdkVersion {
    /**
     * The open days of the coming week from the shop's pre-order schedule (week day 0 = Monday, 7 = Monday-Friday,
     * 8 = Saturday-Sunday); today only while its window is still open. No schedule: every day, round the clock.
     */
    @JvmStatic
    fun getOrderingDates(shop: Shop, context: Context): List<OrderingDate> {
        val schedule = shop.permissions?.preOrderSchedule
        return (0..6).mapNotNull { offset ->
            val day = now().apply { add(Calendar.DAY_OF_YEAR, offset) }
            val weekDay = (day.get(Calendar.DAY_OF_WEEK) + 5) % 7
            val hours = schedule?.let { list ->
                list.firstOrNull { it.weekDay == weekDay } ?: list.firstOrNull { it.weekDay == if (weekDay < 5) 7 else 8 }
                    ?: return@mapNotNull null
            }
            if (offset == 0 && hours != null && formatTime(day) >= hours.timeUntil) return@mapNotNull null
            OrderingDate(
                formatDate(day),
                if (offset == 0) context.getString(R.string.book_date_today) else DateUtilsKt.formatDayMonth(day.time),
                hours?.timeFrom,
                hours?.timeUntil,
                if (offset == 0) Day.TODAY else Day.OTHER
            )
        }
    }
}
