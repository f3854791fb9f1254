package ua.com.wl.utils

import android.app.TimePickerDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.setViewTreeLifecycleOwner
import app.helpers.AppUtils
import app.model.Shop
import binding.ReservationBottomSheetDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import ua.com.wl.data.properties.Configurator
import ua.com.wl.presentation.views.adapters.GuestAdapter
import java.util.Calendar
import java.util.Locale

/**
 * The table-booking sheet: the guest counts the shop allows, then a day (today or later) and a start time.
 * [onGuestsSelected] gets each tapped count, [onDateTimeSelected] the time and day ("HH:mm", "yyyy-MM-dd"),
 * [onDone] the last chosen count when the sheet is confirmed.
 */
fun showReservationBottomSheet(
    activity: FragmentActivity,
    shop: Shop?,
    guestAdapter: GuestAdapter,
    configurator: Configurator,
    onGuestsSelected: (String?) -> Unit,
    onDateTimeSelected: (String, String) -> Unit,
    onDone: (String?) -> Unit,
) {
    val config = shop?.permissions?.reservationConfiguration
    val binding = ReservationBottomSheetDialogBinding.inflate(activity.layoutInflater)
    val dialog = BottomSheetDialog(activity)
    var guests: String? = null
    // The guest rows observe the shop for as long as the activity lives.
    binding.root.setViewTreeLifecycleOwner(activity)
    binding.guestsList.adapter = guestAdapter
    guestAdapter.setItems(((config?.minGuestsCount ?: 1)..(config?.maxGuestsCount ?: 10)).map { it.toString() })
    guestAdapter.onGuestSelected = {
        guests = it
        onGuestsSelected(it)
    }
    binding.dateTimeButton.setOnClickListener {
        AppUtils.showDatePicker(activity, null, null, Calendar.getInstance(), true) { day ->
            val date = String.format(Locale.US, "%tF", day)
            TimePickerDialog(activity, { _, hour, minute ->
                val time = String.format(Locale.US, "%02d:%02d", hour, minute)
                binding.dateTimeButton.text = "$date $time"
                onDateTimeSelected(time, date)
            }, day[Calendar.HOUR_OF_DAY], 0, !configurator.is12HourFormat()).show()
        }
    }
    binding.doneButton.setOnClickListener {
        onDone(guests)
        dialog.dismiss()
    }
    dialog.setContentView(binding.root)
    dialog.show()
}
