/*
 * Keeps a TimePicker inside the range held in the shared min and max IntRefs. A time inside the
 * range becomes the stored current time. A time outside it is rolled back to the last stored one.
 */
package ua.com.wl.utils

import android.content.Context
import android.widget.TimePicker
import java.util.Calendar
import kotlin.jvm.internal.Ref

class TimeRangePickerListener(
    private val context: Context,
    private val minHour: Ref.IntRef,
    private val minMinute: Ref.IntRef,
    private val maxHour: Ref.IntRef,
    private val maxMinute: Ref.IntRef,
    private val currentHour: Ref.IntRef,
    private val currentMinute: Ref.IntRef,
    private val currentDateTime: Calendar
) : TimePicker.OnTimeChangedListener {
    override fun onTimeChanged(
        picker: TimePicker,
        hourOfDay: Int,
        minute: Int
    ) {
        context.vibrate()

        // The range is checked to the minute. For example, with a minimum of 9:30 and a maximum of
        // 18:00, the times 9:30 and 18:00 pass, while 9:15 and 18:05 fail.
        val minAllowed = hourOfDay >= minHour.element && (
                hourOfDay != minHour.element || minute >= minMinute.element
                )
        val maxAllowed = hourOfDay <= maxHour.element && (
                hourOfDay != maxHour.element || minute <= maxMinute.element
                )

        if (minAllowed && maxAllowed) {
            currentHour.element = hourOfDay
            currentMinute.element = minute
        }

        // currentDateTime takes the picked time as it is, whether or not it passed the range
        // check.
        currentDateTime.set(Calendar.HOUR_OF_DAY, hourOfDay)
        currentDateTime.set(Calendar.MINUTE, minute)

        picker.updateTimePicker(currentHour.element, currentMinute.element)
    }
}
