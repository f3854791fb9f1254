/*
 * Static helpers that parse date strings with SimpleDateFormat patterns and format Date and
 * Calendar values back to text, plus date spans, comparisons and duration wording. Parsing goes
 * through parseDate, which picks the locale from a mask bit and calls parseDateWithPattern;
 * getDateDifference and compareDates both build on it. formatHourMinute and formatIsoDate go
 * through formatDate and then formatWithPattern. Checked parse errors leave parseDateWithPattern,
 * parseCalendar and convertTo24HourFormat unchecked via rethrow, whereas convertDate catches them.
 */
package ua.com.wl.utils;

import android.annotation.SuppressLint;
import android.content.Context;

import com.facebook.appevents.ml.e_2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import ua.com.wl.dongustavo.R;

public final class DateUtilsKt {
    /**
     * Order matters: convertDate tries the patterns in order and keeps the first one that parses.
     */
    public static final List<String> datePatterns = v.d.G(new String[]{"yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss.Z", "yyyy-MM-dd'T'HH:mm:ss", "dd.MM.yyyy HH:mm", "yyyy-MM-dd HH:mm", "yyyy.MM.dd"});

    @SuppressLint({"SimpleDateFormat"})
    public static final String convertDate(String str, String pattern) {
        if (str == null) {
            return "";
        }
        List<String> list = datePatterns;
        String outputDate = "";
        for (String fromPattern : list) {
            String formatted;
            try {
                SimpleDateFormat fromUser = new SimpleDateFormat(fromPattern);
                SimpleDateFormat myFormat = new SimpleDateFormat(pattern);
                Date date = fromUser.parse(str);
                formatted = date == null ? "" : myFormat.format(date);
                e_2.g(formatted, "{\n        val fromServer\u2026mat(date)\n        }\n    }");
            } catch (Exception e) {
                formatted = "";
            }
            // the first pattern that gives a non-blank result wins
            if (!kotlin.text.k_2.K0(formatted)) {
                outputDate = formatted;
                break;
            }
        }
        return outputDate;
    }

    /**
     * Measures dateStop minus dateStart, both parsed with pattern in the default locale. With
     * naive true, each unit is the remainder left by the larger units, so a gap of 90,061,000 ms
     * gives 1 day, 1 hour, 1 minute and 1 second. With naive false, each unit counts the whole
     * gap: 1, 25, 1501 and 90061. A null or empty date gives a span built from zeros, and
     * unparsable text throws from parseDate.
     */
    public static DateSpan getDateDifference(String pattern, String dateStart, String dateStop, boolean naive, int mask) {
        // bit 8 of mask selects the default for naive
        if ((mask & 8) != 0) {
            naive = false;
        }
        if (dateStart == null || dateStart.length() == 0 || dateStop == null || dateStop.length() == 0) {
            return new DateSpan(0L, 0L, 0L, 0L, 15);
        }
        Date d1 = parseDate(pattern, dateStart, null, 4);
        Date d2 = parseDate(pattern, dateStop, null, 4);
        if (d1 == null || d2 == null) {
            return new DateSpan(0L, 0L, 0L, 0L, 15);
        }
        long diff = d2.getTime() - d1.getTime();
        long j = 60;
        long j2 = 24;
        long days = diff / ((((j * 1000) * j) * j2) * 1);
        if (naive) {
            diff %= (((j * 1000) * j) * j2) * 1;
        }
        long hours = diff / (((j * 1000) * j) * 1);
        if (naive) {
            diff %= ((j * 1000) * j) * 1;
        }
        long minutes = diff / (j * 1000);
        if (naive) {
            diff %= j * 1000;
        }
        return new DateSpan(days, hours, minutes, diff / 1000);
    }

    public static String formatTime(Date date, boolean is12Hour, int mask) {
        // Bit 1 of mask forces the 24-hour HH:mm pattern whatever is12Hour says.
        SimpleDateFormat dateFormat = new SimpleDateFormat(((mask & 1) != 0 ? false : is12Hour) ? "hh:mm a" : "HH:mm");
        String format = dateFormat.format(date);
        e_2.g(format, "dateFormat.format(this)");
        return format;
    }

    public static final Date getDateAfterMinutes(int minutesLater) {
        long startTime = Calendar.getInstance().getTimeInMillis();
        // Each minute is 60,000 ms, so 30 minutes puts the result 1,800,000 ms after the current
        // instant.
        long endTime = startTime + ((long) (minutesLater * 60000));
        return new Date(endTime);
    }

    /**
     * A null or empty date1, or an empty date2, gives ERROR. Text the pattern cannot parse throws
     * from parseDate rather than giving ERROR.
     */
    public static final DatesComparison compareDates(String pattern, String date1, String date2) {
        if (date1 == null || date1.length() == 0 || date2.length() == 0) {
            return DatesComparison.ERROR;
        }
        Date d1 = parseDate(pattern, date1, null, 4);
        Date d2 = parseDate(pattern, date2, null, 4);
        if (d1 == null || d2 == null) {
            return DatesComparison.ERROR;
        }
        // Equal instants pass both checks and give EQUALS.
        return d1.before(d2) ? DatesComparison.BEFORE : d1.after(d2) ? DatesComparison.AFTER : DatesComparison.EQUALS;
    }

    public static final String formatHourMinute(Date date) {
        Calendar calendar = newCalendar();
        calendar.setTime(date);
        Date time = calendar.getTime();
        e_2.g(time, "calendar.apply { time = date }.time");
        // Mask 4 makes formatDate use Locale.getDefault().
        return formatDate("HH:mm", time, null, 4);
    }

    @SuppressLint({"SimpleDateFormat"})
    public static final String formatCalendarDate(Calendar calendar) {
        // No locale is given, so the default locale and time zone apply.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String format = dateFormat.format(calendar.getTime());
        e_2.g(format, "dateFormat.format(time)");
        return format;
    }

    @SuppressLint({"SimpleDateFormat"})
    public static final String formatDayMonth(Date date) {
        // E and MMM print abbreviated day and month names in the default locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("E dd MMM");
        String format = dateFormat.format(date);
        e_2.g(format, "dateFormat.format(this)");
        return format;
    }

    public static final String formatIsoDate(Date date) {
        Calendar calendar = newCalendar();
        calendar.setTime(date);
        Date time = calendar.getTime();
        e_2.g(time, "calendar.apply { time = date }.time");
        return formatDate("yyyy-MM-dd", time, null, 4);
    }

    public static final String formatWithPattern(String pattern, Date date, Locale locale) {
        e_2.i(pattern, "pattern");
        e_2.i(date, "date");
        e_2.i(locale, "locale");
        String format = new SimpleDateFormat(pattern, locale).format(date);
        e_2.g(format, "SimpleDateFormat(pattern, locale).format(date)");
        return format;
    }

    public static String formatDate(String pattern, Date date, Locale locale, int mask) {
        Locale locale2;
        // Bit 4 of mask selects Locale.getDefault() as the formatting locale.
        if ((mask & 4) != 0) {
            locale2 = Locale.getDefault();
            e_2.g(locale2, "getDefault()");
        } else {
            locale2 = null;
        }
        return formatWithPattern(pattern, date, locale2);
    }

    public static final Calendar newCalendar() {
        Calendar calendar = Calendar.getInstance();
        e_2.g(calendar, "getInstance()");
        return calendar;
    }

    public static final String formatMinutesDuration(int minutes, Context context) {
        String string;
        // Traces: 120 gives 2.0, a whole number, so format_int_hours gets 2. 90 gives 1.5, so the
        // remainder 90 - 60 = 30 goes to format_int_hours_minutes with 1 and 30. 45 gives 0.75,
        // whose whole hours are 0, so format_int_minutes gets 45. Zero counts as whole hours.
        float clockHours = minutes / 60.0F;
        boolean isWholeHours = clockHours % ((float) 1) == 0.0f;
        if (isWholeHours) {
            string = context.getString(R.string.format_int_hours, Integer.valueOf((int) clockHours));
            e_2.g(string, "context.getString(R.stri…at_int_hours, clockHours)");
        } else {
            int clockMinutes = minutes - (((int) clockHours) * 60);
            if ((int) clockHours == 0) {
                string = context.getString(R.string.format_int_minutes, Integer.valueOf(clockMinutes));
            } else {
                string = context.getString(R.string.format_int_hours_minutes, Integer.valueOf((int) clockHours), Integer.valueOf(clockMinutes));
            }
            e_2.g(string, "{\n            val clockM\u2026\n            }\n\n        }");
        }
        return string;
    }

    public static final Date parseDateWithPattern(String pattern, String date, Locale locale) {
        try {
            e_2.i(pattern, "pattern");
            e_2.i(date, "date");
            e_2.i(locale, "locale");
            // SimpleDateFormat.parse throws ParseException when no date can be read from the start
            // of the text, and rethrow lets that exception escape unchecked.
            return new SimpleDateFormat(pattern, locale).parse(date);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static Date parseDate(String str, String str2, Locale locale, int mask) {
        Locale locale2;
        // Bit 4 of mask selects Locale.getDefault() as the parsing locale.
        if ((mask & 4) != 0) {
            locale2 = Locale.getDefault();
            e_2.g(locale2, "getDefault()");
        } else {
            locale2 = null;
        }
        return parseDateWithPattern(str, str2, locale2);
    }

    @SuppressLint({"SimpleDateFormat"})
    public static final Calendar parseCalendar(String text, Integer minutesOffset, String format) {
        try {
            e_2.i(text, "<this>");
            e_2.i(format, "format");
            SimpleDateFormat dateFormat = new SimpleDateFormat(format);
            Date date = dateFormat.parse(text);
            Calendar calendar = Calendar.getInstance();
            if (date != null) {
                calendar.setTime(date);
            }
            if (minutesOffset != null) {
                calendar.add(12, minutesOffset.intValue());
            }
            e_2.g(calendar, "calendar");
            return calendar;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @SuppressLint({"SimpleDateFormat"})
    public static final String formatCalendarTime(Calendar calendar) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
        String format = dateFormat.format(calendar.getTime());
        e_2.g(format, "dateFormat.format(time)");
        return format;
    }

    @SuppressLint({"SimpleDateFormat"})
    public static final String convertTo24HourFormat(String time, boolean inputIs12Hour) {
        try {
            e_2.i(time, "<this>");
            if (!inputIs12Hour) {
                return time;
            }
            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
            Date date = new SimpleDateFormat("hh:mm a").parse(time);
            return String.valueOf(date != null ? dateFormat.format(date) : null);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // throws checked exceptions (such as ParseException) without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** A time written in the given format, as HH:mm. */
    public static String formatTime(String time, String format) {
        // Text that does not fit format makes parseCalendar throw ParseException.
        return formatCalendarTime(parseCalendar(time, null, format));
    }
}
