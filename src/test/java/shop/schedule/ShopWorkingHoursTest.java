/*
 * Checks the shop working-hours model and the schedule DTO under Robolectric, so the formatting
 * call gets a real Application context for its localized day names.
 */
package shop.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.dto.shop.ShopReservationWorkScheduleDto;
import ua.com.wl.dlp.data.db.entities.shop.extensions.WeekDay;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShopWorkingHoursTest {

    @Test
    public void formatsTheLocalizedDayAndTheHours() {
        ShopWorkingHours hours = new ShopWorkingHours(WeekDay.MON_FRI, "09:00", "18:00");
        // The context supplies the day label, here "Mon - Fri", which is joined to the from and to
        // hours with " - ".
        assertEquals("Mon - Fri 09:00 - 18:00", hours.formatWorkingHours(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void dayRangesAreToldApartFromSingleDays() {
        assertTrue(new ShopWorkingHours(WeekDay.MON_FRI, "09:00", "18:00").isMonFri());
        assertTrue(new ShopWorkingHours(WeekDay.SAT_SUN, "10:00", "16:00").isSatSun());
        // A single day inside a range is not the range, so SATURDAY fails isSatSun and MONDAY
        // fails isMonFri.
        assertFalse(new ShopWorkingHours(WeekDay.SATURDAY, "10:00", "16:00").isSatSun());
        assertFalse(new ShopWorkingHours(WeekDay.MONDAY, "09:00", "18:00").isMonFri());
    }

    @Test
    public void scheduleJsonIsReadUnderTheServerKeys() {
        // Gson reads the server's snake_case keys: time_to lands in the field that getTimeUntil
        // returns, and week_day stays a plain number.
        ShopReservationWorkScheduleDto dto = new Gson().fromJson(
                "{\"time_from\":\"09:00\",\"time_to\":\"21:30\",\"week_day\":4}", ShopReservationWorkScheduleDto.class);
        assertEquals("09:00", dto.getTimeFrom());
        assertEquals("21:30", dto.getTimeUntil());
        assertEquals(4, dto.getWeekDay());
    }
}
