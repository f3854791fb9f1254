package ua.com.wl.utils

import android.content.Context
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/** Order of a first date against a second; ERROR when one is empty. */
enum class DatesComparison {
    ERROR, BEFORE, AFTER, EQUALS;

    fun error() = this == ERROR
    fun before() = this == BEFORE
    fun after() = this == AFTER
    fun nowOrBefore() = this == BEFORE || this == EQUALS
}

private const val DATE_TIME = "yyyy-MM-dd HH:mm"

fun now(): Calendar = DateUtilsKt.newCalendar()

/** Day as the server writes it, yyyy-MM-dd. */
fun formatDate(calendar: Calendar): String = DateUtilsKt.formatCalendarDate(calendar)

fun formatDate(date: Date): String = DateUtilsKt.formatIsoDate(date)

fun Date.format(): String = formatDate(this)

/** Time of day, HH:mm. */
fun formatTime(calendar: Calendar): String = DateUtilsKt.formatCalendarTime(calendar)

fun toTimeString(calendar: Calendar): String = formatTime(calendar)

fun formatTimeOfDay(calendar: Calendar): String = formatTime(calendar)

/** Now plus the given minutes. */
fun createCalendar(minutesFromNow: Int): Calendar = now().apply { time = minutesFromNow.intToDate() }

fun minutesToTime(minutesFromNow: Int): Calendar = createCalendar(minutesFromNow)

fun calendarFromMinutes(minutesFromNow: Int): Calendar = createCalendar(minutesFromNow)

fun Int.intToDate(): Date = DateUtilsKt.getDateAfterMinutes(this)

fun Date.dateToString(): String = DateUtilsKt.formatDate(DATE_TIME, this, null, 4)

fun currentTime(pattern: String, @Suppress("UNUSED_PARAMETER") shift: Nothing?): String =
    DateUtilsKt.formatDate(pattern, now().time, null, 4)

fun currentDateTime(): String = currentTime(DATE_TIME, null)

fun nowString(): String = currentDateTime()

fun nowDate(): String = currentDateTime()

fun compareDates(pattern: String, date1: String?, date2: String): DatesComparison =
    DateUtilsKt.compareDates(pattern, date1, date2)

/** As [compareDates], but ERROR also when a date can't be parsed. */
fun compareDateTime(pattern: String, dateTime: String?, other: String): DatesComparison =
    try { compareDates(pattern, dateTime, other) } catch (e: java.text.ParseException) { DatesComparison.ERROR }

/** Whole days, hours, minutes and seconds from start to stop, each counting the whole span. */
fun dateSpan(pattern: String, start: String?, stop: String?): DateSpan =
    DateUtilsKt.getDateDifference(pattern, start, stop, false, 8)

fun formatOffset(minutes: Int, context: Context): String = DateUtilsKt.formatMinutesDuration(minutes, context)

/** Today's HH:mm read in the given zone and written in the device's zone; unchanged if it does not parse. */
fun String.convertTimeZone(timeZoneId: String?): String {
    val zone = timeZoneId?.takeIf { it.isNotBlank() } ?: return this
    val parsed = runCatching { java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").apply { timeZone = TimeZone.getTimeZone(zone) }.parse("${formatDate(now())} $this") }
        .getOrNull() ?: return this
    return formatTime(now().apply { time = parsed })
}

fun String.parseCalendar(minutesOffset: Int?, format: String): Calendar = DateUtilsKt.parseCalendar(this, minutesOffset, format)

fun Calendar.formatCalendarDate(): String = formatDate(this)

fun Calendar.formatCalendarTime(): String = formatTime(this)
