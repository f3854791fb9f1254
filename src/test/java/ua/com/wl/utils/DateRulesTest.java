/*
 * Checks the date helpers that pre-ordering and bookings use, under Robolectric. It covers
 * comparing and spanning formatted moments, formatting dates, times and minute offsets, the
 * earliest pre-order time, and moving a booking time from the shop's zone to the device's. It also
 * covers the picker listeners that keep a chosen time valid for its day, and shifted dates. Each
 * test runs with the default zone set to UTC and the default locale set to US, and the previous
 * defaults are restored afterwards, so the expected strings don't depend on the machine.
 */
package ua.com.wl.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import android.app.Activity;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import dates.DateShift;
import ua.com.wl.data.properties.Configurator;

/** Date and time rules that pre-ordering and bookings rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DateRulesTest {
    /**
     * The pattern the comparison and span tests parse their moments with.
     */
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm";
    private TimeZone zone;
    private Locale locale;

    @Before
    public void fixZone() {
        // The current defaults have to be read before they are overwritten below, or restoreZone
        // would have nothing to put back.
        zone = TimeZone.getDefault();
        locale = Locale.getDefault();
        // With UTC as the device zone, the zone conversion and the Calendar-based formatting give
        // fixed results.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        // The US locale gives the English AM and PM markers that the 12-hour expectations use.
        Locale.setDefault(Locale.US);
    }

    @After
    public void restoreZone() {
        // Both defaults apply to the whole JVM, so without this step they would leak into later
        // tests in the same process.
        TimeZone.setDefault(zone);
        Locale.setDefault(locale);
    }

    @Test
    public void comparesMomentsAndGivesErrorForMissingOnes() {
        // A moment one minute earlier is expected to give BEFORE, and a moment past midnight
        // against 23:59 the day before to give AFTER.
        assertEquals(DatesComparison.BEFORE, DatesKt.compareDates(DATE_TIME, "2024-05-01 10:00", "2024-05-01 10:01"));
        assertEquals(DatesComparison.AFTER, DatesKt.compareDates(DATE_TIME, "2024-05-02 00:00", "2024-05-01 23:59"));
        assertEquals(DatesComparison.EQUALS, DatesKt.compareDates(DATE_TIME, "2024-05-01 10:00", "2024-05-01 10:00"));
        // A missing or blank moment is expected to give ERROR rather than throw.
        assertEquals(DatesComparison.ERROR, DatesKt.compareDates(DATE_TIME, null, "2024-05-01 10:00"));
        assertEquals(DatesComparison.ERROR, DatesKt.compareDates(DATE_TIME, "2024-05-01 10:00", ""));
        // nowOrBefore is expected to hold for EQUALS and BEFORE but not for AFTER.
        assertTrue(DatesComparison.EQUALS.nowOrBefore());
        assertTrue(DatesComparison.BEFORE.nowOrBefore());
        assertFalse(DatesComparison.AFTER.nowOrBefore());
        assertTrue(DatesComparison.ERROR.error());
    }

    @Test
    public void spanCountsTheWholeIntervalInEachUnitUnlessNaive() {
        // From 10:00 one day to 12:03 the next is 26 h 3 min. Each unit is expected to count the
        // whole interval: 1 whole day, 26 hours, and 26 × 60 + 3 = 1563 minutes.
        DateSpan span = DatesKt.dateSpan(DATE_TIME, "2024-05-01 10:00", "2024-05-02 12:03");
        assertEquals(1, span.days);
        assertEquals(26, span.hours);
        assertEquals(1563, span.minutes);
        // With its fourth argument set to true, the older helper is expected to give only the
        // remainders within the larger unit: 2 hours and 3 minutes.
        DateSpan naive = DateUtilsKt.getDateDifference(DATE_TIME, "2024-05-01 10:00", "2024-05-02 12:03", true, 0);
        assertEquals(2, naive.hours);
        assertEquals(3, naive.minutes);
        // A missing start is expected to give a span of zero rather than an error.
        assertEquals(0, DatesKt.dateSpan(DATE_TIME, "", "2024-05-02 12:03").minutes);
    }

    @Test
    public void formatsServerDatesTimesAndOffsets() {
        // The calendar takes the UTC zone set above. Calendar.set leaves the current seconds in
        // place, which is harmless because every format below stops at minutes.
        Calendar calendar = Calendar.getInstance();
        calendar.set(2024, Calendar.MARCH, 7, 9, 5);
        assertEquals("2024-03-07", DatesKt.formatDate(calendar));
        assertEquals("09:05", DatesKt.formatTime(calendar));
        // The 12-hour form gives the US AM marker because of the locale set in fixZone.
        assertEquals("09:05 AM", DateUtilsKt.formatTime(calendar.getTime(), true, 0));
        // With true, the 12-hour text is expected to become 24-hour text; with false, it comes
        // back unchanged.
        assertEquals("14:30", DateUtilsKt.convertTo24HourFormat("02:30 PM", true));
        assertEquals("02:30 PM", DateUtilsKt.convertTo24HourFormat("02:30 PM", false));
        assertEquals("07.03.2024", DateUtilsKt.convertDate("2024-03-07T09:05:00", "dd.MM.yyyy"));
        // The time marked Z is expected to show as 09:05 because the device zone here is UTC.
        assertEquals("07.03.2024 09:05", TextFormatter.formatDateTime("2024-03-07T09:05:00Z", false, false));

        Application app = RuntimeEnvironment.getApplication();
        // 90 minutes is expected to split into 1 h and 30 min; a zero part is dropped, as 120
        // gives only 2 h and 45 gives only minutes.
        assertEquals("2 h", DatesKt.formatOffset(120, app));
        assertEquals("1 h 30 min", DatesKt.formatOffset(90, app));
        assertEquals("45 min", DatesKt.formatOffset(45, app));
    }

    @Test
    public void earliestPreOrderTimeIsNowPlusTheOffset() {
        // before is taken ahead of the call, so a result of now plus 31 minutes is at least 31 ×
        // 60,000 = 1,860,000 ms later. The 32-minute ceiling allows for the time the call itself
        // takes.
        long before = System.currentTimeMillis();
        long at = DatesKt.createCalendar(31).getTimeInMillis();
        assertTrue(at - before >= 31 * 60_000L && at - before < 32 * 60_000L);
    }

    @Test
    public void bookingTimeIsReadInTheShopZoneAndShownInTheDevices() {
        // Etc/GMT-2 is two hours ahead of UTC, so 10:00 in the shop is expected to show as 08:00
        // on this UTC device. A null zone is expected to leave the time as it is, and text that
        // isn't a time is expected to pass through unchanged.
        assertEquals("08:00", DatesKt.convertTimeZone("10:00", "Etc/GMT-2"));
        assertEquals("10:00", DatesKt.convertTimeZone("10:00", null));
        assertEquals("soon", DatesKt.convertTimeZone("soon", "Etc/GMT-2"));
    }

    @Test
    public void aPassedTimeTodayMovesToTheFirstLaterOneAndOtherDaysKeepIt() {
        // setup takes the activity through create, start and resume, so the pickers get a live
        // context.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[] dates = {"Today", "Tomorrow"};
        String[] times = {"09:00", "10:00", "11:00"};
        // The date picker indexes dates (0 is Today, 1 is Tomorrow) and the time picker indexes
        // times (0 to 2).
        NumberPicker date = picker(activity, 1), time = picker(activity, 2);
        Configurator configurator = new Configurator(activity);
        // As the calls below show, onTime receives time-picker changes and onDate receives
        // date-picker changes.
        DatePickerValueListener onTime = new DatePickerValueListener(activity, dates, date, times, configurator, "10:00");
        TimePickerValueListener onDate = new TimePickerValueListener(activity, dates, times, time, configurator, "10:00");

        // With Tomorrow chosen, picking 09:00 (index 0) is expected to stand.
        date.setValue(1);
        onTime.onValueChange(time, 2, 0);
        assertEquals(0, time.getValue());
        // With Today chosen, the same pick is expected to move to index 2, the 11:00 entry.
        date.setValue(0);
        onTime.onValueChange(time, 2, 0);
        assertEquals(2, time.getValue());
        // Switching the date to Today while the time picker shows 09:00 is expected to move the
        // time to the same later entry.
        time.setValue(0);
        onDate.onValueChange(date, 1, 0);
        assertEquals(2, time.getValue());
        // Parsing 12-hour text with an AM/PM pattern is expected to give the 24-hour form, so
        // 02:30 PM becomes 14:30.
        assertEquals("14:30", DateUtilsKt.formatTime("02:30 PM", "hh:mm a"));
    }

    @Test
    public void anAddedShiftCarriesIntoTheNextMonthAndARolledOneStaysInIt() {
        Calendar day = Calendar.getInstance();
        // The number of days to the first of the next month: on day 30 of a 31-day month it is 31
        // − 30 + 1 = 2.
        int toFirst = day.getActualMaximum(Calendar.DAY_OF_MONTH) - day.get(Calendar.DAY_OF_MONTH) + 1;
        String rolled = DateUtilsKtShift.formatShiftedDate("MM-dd", new DateShift.RollShift(Calendar.DAY_OF_MONTH, toFirst));
        String added = DateUtilsKtShift.formatShiftedDate("MM-dd", new DateShift.AddShift(Calendar.DAY_OF_MONTH, toFirst));
        // A rolled shift is expected to wrap around to day 01 of the current month. Calendar
        // months count from zero, hence the + 1.
        assertEquals(String.format(Locale.US, "%02d-01", day.get(Calendar.MONTH) + 1), rolled);
        // An added shift is expected to carry into the next month. Calendar.add on MONTH also
        // turns December into January of the next year.
        day.add(Calendar.MONTH, 1);
        assertEquals(String.format(Locale.US, "%02d-01", day.get(Calendar.MONTH) + 1), added);
    }

    /**
     * A picker whose values run from 0 to max, one value for each entry of the matching array.
     */
    private static NumberPicker picker(Activity activity, int max) {
        NumberPicker picker = new NumberPicker(activity);
        picker.setMinValue(0);
        picker.setMaxValue(max);
        return picker;
    }
}
