package dates;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Dates as the server writes them, parsed and formatted with a pattern in the default locale. */
public final class DateUtils {
    public static Calendar currentCalendar() {
        return Calendar.getInstance();
    }

    public static String formatDate(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static Date parseDates(String pattern, String date) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
