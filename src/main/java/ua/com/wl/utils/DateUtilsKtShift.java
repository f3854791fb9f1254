/*
 * Formats the current time after a calendar shift. An add shift moves the field and carries into
 * larger fields, a roll shift changes only that field, and a null or other shift leaves the time
 * as it is.
 */
package ua.com.wl.utils;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import com.facebook.appevents.ml.e_2;

import dates.DateShift;

import static ua.com.wl.utils.DateUtilsKt.formatDate;
import static ua.com.wl.utils.DateUtilsKt.newCalendar;

public final class DateUtilsKtShift {
    public static final String formatShiftedDate(String pattern, DateShift shift) {
        Calendar calendar = newCalendar();
        // From 23:30, adding 2 to HOUR_OF_DAY gives 01:30 on the next day, while rolling gives
        // 01:30 on the same day.
        if (shift instanceof DateShift.AddShift) {
            Objects.requireNonNull((DateShift.AddShift) shift);
            calendar.add(shift.getField(), shift.getAmount());
        } else if (shift instanceof DateShift.RollShift) {
            Objects.requireNonNull((DateShift.RollShift) shift);
            calendar.roll(shift.getField(), shift.getAmount());
        }
        Date time = calendar.getTime();
        e_2.g(time, "calendar.also { it += operation }.time");
        return formatDate(pattern, time, null, 4);
    }

    public static String currentDateTime(DateShift dateShift, int mask) {
        // Current time, shifted by dateShift, as yyyy-MM-dd HH:mm in the default locale.
        return formatShiftedDate("yyyy-MM-dd HH:mm", (mask & 1) != 0 ? null : dateShift);
    }
}
