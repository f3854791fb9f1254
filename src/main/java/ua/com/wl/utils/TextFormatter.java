/*
 * Formats ISO-8601 date-time strings for display with Joda-Time, and keeps minCalendar, a Calendar
 * built once at class load.
 */
package ua.com.wl.utils;

import com.facebook.appevents.ml.e_2;

import java.util.Calendar;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.chrono.ISOChronology;

public final class TextFormatter {
    public static final TextFormatter INSTANCE = new TextFormatter();
    /**
     * Computed once when the class loads, so its year stays fixed for the life of the process.
     */
    public static final Calendar minCalendar;

    static {
        // 10 January of the year 14 years before now, keeping the current time of day.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, DateUtilsKt.newCalendar().get(Calendar.YEAR) - 14);
        calendar.set(Calendar.MONTH, Calendar.JANUARY);
        calendar.set(Calendar.DAY_OF_MONTH, 10);
        minCalendar = calendar;
    }

    public static final String formatDateWithPattern(String pattern, String dateTime) {
        if (dateTime == null || dateTime.length() == 0) {
            return "";
        }
        // The text is parsed as ISO, moved into the device's default time zone and printed with
        // pattern. Text Joda cannot parse throws IllegalArgumentException.
        String s = new DateTime(dateTime).withZone(DateTimeZone.getDefault()).withChronology(ISOChronology.getInstance()).toString(pattern);
        e_2.g(s, "DateTime(dateTime)\n     …       .toString(pattern)");
        return s;
    }

    public static final String formatDateTime(String dateTime, boolean dateOnly, boolean use12h) {
        if (dateTime == null || dateTime.length() == 0) {
            return "";
        }
        // dateOnly takes precedence over use12h.
        return formatDateWithPattern(dateOnly ? "dd.MM.yyyy" : use12h ? "dd.MM.yyyy hh:mm a" : "dd.MM.yyyy HH:mm", dateTime);
    }
}
