/*
 * Enumerates weekdays and two weekday ranges, each with a numeric index, and turns each into a
 * localized label through Android string resources.
 */
package ua.com.wl.dlp.data.db.entities.shop.extensions

import android.content.Context
import ua.com.wl.dongustavo.R

enum class WeekDay(val number: Int) {
    /**
     * Single days are 0 to 6 starting from Monday, and the two ranges follow at 7 and 8.
     */
    MONDAY(0), TUESDAY(1), WEDNESDAY(2), THURSDAY(3), FRIDAY(4), SATURDAY(5), SUNDAY(6), MON_FRI(7), SAT_SUN(8);

    /**
     * The when covers every constant, so a new constant won't compile until it is mapped to a
     * string.
     */
    fun toLocalizedString(context: Context): String = when (this) {
        MONDAY -> context.getString(R.string.dlp_week_day_monday)
        TUESDAY -> context.getString(R.string.dlp_week_day_tuesday)
        WEDNESDAY -> context.getString(R.string.dlp_week_day_wednesday)
        THURSDAY -> context.getString(R.string.dlp_week_day_thursday)
        FRIDAY -> context.getString(R.string.dlp_week_day_friday)
        SATURDAY -> context.getString(R.string.dlp_week_day_saturday)
        SUNDAY -> context.getString(R.string.dlp_week_day_sunday)
        MON_FRI -> context.getString(R.string.dlp_week_days_mon_fri)
        SAT_SUN -> context.getString(R.string.dlp_week_days_sat_sun)
    }

    companion object
}
