/*
 * Builds and shows a bottom sheet with a number picker over the shop's ordering dates and a
 * 24-hour time picker. The Ref.IntRef boxes are shared state: the allowed range and the chosen
 * hour and minute go to both picker listeners, and the continue button reads the chosen hour and
 * minute back. Confirming passes the date in its server format and the time as HH:mm, then closes
 * the sheet.
 */
package ua.com.wl.utils

import android.content.Context
import android.view.LayoutInflater
import app.dates.SdkVersion
import app.model.Shop
import binding.DateTimePickerBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref
import ua.com.wl.dongustavo.R
import java.util.Calendar

/** A bottom sheet to pick one of the shop's ordering dates and a time on it, no sooner than [minutesOffsetCustom] from now. */
fun Context.showDateTimeBottomSheet(shop: Shop?, minutesOffsetCustom: Int, onConfirm: (String, String) -> Unit) {
    // With no shop or no ordering dates, the function returns and shows nothing.
    val dates = shop?.let { SdkVersion.getOrderingDates(it, this) }?.takeIf { it.isNotEmpty() } ?: return
    val binding = DateTimePickerBinding(null, LayoutInflater.from(this).inflate(R.layout.ordering_date_time_bottom_sheet_dialog, null))
    val dialog = BottomSheetDialog(this)
    // The start time is now plus the offset, and its hour and minute seed the chosen time.
    val current = calendarFromMinutes(minutesOffsetCustom)
    val serverDates = dates.map { it.serverFormatDate }.toTypedArray()
    fun ref(v: Int) = Ref.IntRef().apply { element = v }
    val minHour = ref(0); val minMinute = ref(0); val maxHour = ref(23); val maxMinute = ref(59)
    val hour = ref(current.get(Calendar.HOUR_OF_DAY)); val minute = ref(current.get(Calendar.MINUTE))
    val change = DateValueChangeListener(this, dates, now(), shop, 0, serverDates, minHour, minMinute, current, hour, minute, binding.timePicker, maxHour, maxMinute)
    binding.timePicker.setIs24HourView(true)
    binding.timePicker.setOnTimeChangedListener(TimeRangePickerListener(this, minHour, minMinute, maxHour, maxMinute, hour, minute, current))
    binding.datePicker.apply {
        minValue = 0
        maxValue = dates.size - 1
        displayedValues = dates.map { it.clientFormatDate }.toTypedArray()
        setOnValueChangedListener(change)
        // Runs the date listener once for the first date, so the time limits are set before any
        // user change.
        change.onValueChange(this, 0, 0)
    }
    binding.continueButton.setOnClickListener {
        // The picker value indexes serverDates, which lines up with displayedValues because both
        // map the same list; hour 9 and minute 5 give 09:05.
        onConfirm(serverDates[binding.datePicker.value], "%02d:%02d".format(hour.element, minute.element))
        dialog.dismiss()
    }
    dialog.setContentView(binding.root)
    dialog.show()
}
