/*
 * Reacts when a new date is picked from the ordering dates. It moves the picker off today once
 * today's ordering window is over, then recomputes the allowed time range for the date shown and
 * resets the time picker to the start of that range. The bounds and current-time values are Ref
 * holders, so whoever holds the same instances sees these writes, such as a
 * TimeRangePickerListener built with them.
 */
package ua.com.wl.utils

import android.content.Context
import android.widget.NumberPicker
import android.widget.TimePicker
import app.model.Shop
import java.util.Calendar
import kotlin.jvm.internal.Ref
import shop.schedule.OrderingDate

class DateValueChangeListener(
    private val context: Context,
    private val actualDatesList: List<OrderingDate>,
    private val today: Calendar,
    private val holder: Shop,
    index: Int,
    private val serverFormatDates: Array<String>,
    private val minHour: Ref.IntRef,
    private val minMinute: Ref.IntRef,
    private val currentDateTime: Calendar,
    private val currentHour: Ref.IntRef,
    private val currentMinute: Ref.IntRef,
    private val timePicker: TimePicker,
    private val maxHour: Ref.IntRef,
    private val maxMinute: Ref.IntRef
) : NumberPicker.OnValueChangeListener {
    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        context.vibrate()
        // picker.value is used as an index into actualDatesList, so the list must line up with the
        // picker's values, starting at 0.
        val orderingDate = actualDatesList[picker.value]
        var calendarFrom = orderingDate.timeFrom?.parseCalendar(0, "HH:mm")
        var calendarUntil = orderingDate.timeUntil?.parseCalendar(null, "HH:mm")
        val selectedDate = orderingDate.serverFormatDate
        if (
            selectedDate == today.formatCalendarDate() &&
            calendarUntil != null
        ) {
            // If the current time is past closing, today is skipped. Otherwise today is skipped
            // only when the shop's stored time is later than closing.
            if (today.formatCalendarTime() <= calendarUntil.formatCalendarTime()) {
                // A time not chosen yet keeps the date.
                val chosenTime = holder.workingHours?.time
                if (chosenTime != null && calendarUntil.formatCalendarTime() < chosenTime) {
                    // Switch to the second date in the list
                    picker.value = 1
                }
            } else {
                // Switch to the second date in the list
                picker.value = 1
            }
        }
        // Read again after a possible switch, so the bounds come from the date that is actually
        // shown.
        val pickedDate = actualDatesList[picker.value]
        calendarFrom = pickedDate.timeFrom?.parseCalendar(0, "HH:mm")
        calendarUntil = pickedDate.timeUntil?.parseCalendar(null, "HH:mm")
        // With no closing time, maxHour and maxMinute keep their previous values.
        if (calendarUntil != null) {
            maxHour.element = calendarUntil.get(Calendar.HOUR_OF_DAY)
            maxMinute.element = calendarUntil.get(Calendar.MINUTE)
        }
        // Here the date comes from serverFormatDates, so that array must be indexed in step with
        // actualDatesList.
        if (serverFormatDates[picker.value] == today.formatCalendarDate()) {
            // Calendar comparing with string values HH:mm
            calendarFrom?.let {
                // For example, with opening at 09:00 and now 07:30 the minimum is 9:00. With now
                // 11:15 it is 11:15.
                if (today.formatCalendarTime() < it.formatCalendarTime()) {
                    // Opening time is still ahead: start from it
                    minHour.element = it.get(Calendar.HOUR_OF_DAY)
                    minMinute.element = it.get(Calendar.MINUTE)
                } else {
                    // Otherwise start from the current time
                    minHour.element = currentDateTime.get(Calendar.HOUR_OF_DAY)
                    minMinute.element = currentDateTime.get(Calendar.MINUTE)
                }
            }
        } else {
            // Another date: start from its opening time
            calendarFrom?.let {
                minHour.element = it.get(Calendar.HOUR_OF_DAY)
                minMinute.element = it.get(Calendar.MINUTE)
            }
        }
        // The selection is reset to the minimum, so each change of date starts at the earliest
        // allowed time.
        currentHour.element = minHour.element
        currentMinute.element = minMinute.element
        timePicker.updateTimePicker(currentHour.element, currentMinute.element)
    }
}
