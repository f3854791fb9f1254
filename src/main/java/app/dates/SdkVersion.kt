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
import shop.schedule.WorkScheduleStatus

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

    /** Where [time] (HH:mm) on [date] (yyyy-MM-dd) falls in the shop's pre-order schedule; no schedule: always working. */
    @JvmStatic
    fun getWorkScheduleStatus(shop: Shop, date: String?, time: String?): WorkScheduleStatus {
        val schedule = shop.permissions?.preOrderSchedule ?: return WorkScheduleStatus.Working
        val day = date?.let { DateUtilsKt.parseCalendar(it, null, "yyyy-MM-dd") } ?: now()
        val weekDay = (day.get(Calendar.DAY_OF_WEEK) + 5) % 7
        val hours = schedule.firstOrNull { it.weekDay == weekDay } ?: schedule.firstOrNull { it.weekDay == if (weekDay < 5) 7 else 8 }
            ?: return WorkScheduleStatus.NotWorking
        val t = time ?: formatTime(now())
        return if (t < hours.timeFrom || t > hours.timeUntil) WorkScheduleStatus.Warning else WorkScheduleStatus.Working
    }

    /** The shop's pre-order hours, one line a day (or day range). */
    @JvmStatic
    fun getWorkScheduleMessage(shop: Shop, context: Context): String {
        val names = java.text.DateFormatSymbols.getInstance().shortWeekdays
        fun name(d: Int) = names[(d + 1) % 7 + 1]
        return shop.permissions?.preOrderSchedule.orEmpty().joinToString("\n") {
            val day = when (it.weekDay) { 7 -> name(0) + "-" + name(4); 8 -> name(5) + "-" + name(6); else -> name(it.weekDay) }
            "$day ${it.timeFrom}-${it.timeUntil}"
        }
    }
}
