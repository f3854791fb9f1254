/*
 * Holds working hours for one WeekDay value, with a time range as strings, all three passed to
 * e_2.i on construction. It tests for the MON_FRI and SAT_SUN groupings and builds a display
 * string from the localized day name.
 */
package shop.schedule;

import android.content.Context;

import com.facebook.appevents.ml.e_2;

import ua.com.wl.dlp.data.db.entities.shop.extensions.WeekDay;

public final class ShopWorkingHours {
    public final WeekDay weekDay;
    public final String timeFrom;
    public final String timeUntil;

    public ShopWorkingHours(WeekDay weekDay, String timeFrom, String timeUntil) {
        e_2.i(weekDay, "weekDay");
        e_2.i(timeFrom, "timeFrom");
        e_2.i(timeUntil, "timeUntil");
        this.weekDay = weekDay;
        this.timeFrom = timeFrom;
        this.timeUntil = timeUntil;
    }

    public final boolean isMonFri() {
        WeekDay current = this.weekDay;
        // True exactly when weekDay is MON_FRI; once that == holds, the remaining != tests against
        // other constants hold as well.
        return current == WeekDay.MON_FRI && current != WeekDay.SAT_SUN && current != WeekDay.MONDAY && current != WeekDay.TUESDAY && current != WeekDay.WEDNESDAY && current != WeekDay.THURSDAY && current != WeekDay.FRIDAY && current != WeekDay.SATURDAY && current != WeekDay.SUNDAY;
    }

    public final boolean isSatSun() {
        WeekDay current = this.weekDay;
        // Likewise, true exactly when weekDay is SAT_SUN.
        return current == WeekDay.SAT_SUN && current != WeekDay.MON_FRI && current != WeekDay.MONDAY && current != WeekDay.TUESDAY && current != WeekDay.WEDNESDAY && current != WeekDay.THURSDAY && current != WeekDay.FRIDAY && current != WeekDay.SATURDAY && current != WeekDay.SUNDAY;
    }

    public final String formatWorkingHours(Context context) {
        // Passes the day name from toLocalizedString(context), then a space, timeFrom, a spaced
        // dash and timeUntil to androidx.activity.result.d.h, and returns its result.
        return androidx.activity.result.d.h(this.weekDay.toLocalizedString(context), " ", this.timeFrom, " - ", this.timeUntil);
    }

}
