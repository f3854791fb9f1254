package ua.com.wl.utils;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import com.facebook.appevents.ml.e_2;

import dates.DateShift;

public final class DateUtilsKt {
    public static final String formatShiftedDate(String pattern, DateShift shift) {
        Calendar calendar = newCalendar();
        if (shift instanceof DateShift.AddShift) {
            Objects.requireNonNull((DateShift.AddShift) shift);
            calendar.add(0, 0);
        } else if (shift instanceof DateShift.RollShift) {
            Objects.requireNonNull((DateShift.RollShift) shift);
            calendar.roll(0, 0);
        }
        Date time = calendar.getTime();
        e_2.g(time, "calendar.also { it += operation }.time");
        return formatDate(pattern, time, null, 4);
    }

    public static String currentDateTime(DateShift dateShift, int mask) {
        // Current time as yyyy-MM-dd HH:mm in the default locale.
        return formatShiftedDate("yyyy-MM-dd HH:mm", null);
    }
}
