package ua.com.wl.utils

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.setViewTreeLifecycleOwner
import app.helpers.AppUtils
import app.model.Shop
import binding.ReservationBottomSheetDialogBinding
import bookinginfo.FreeSlot
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.launch
import ua.com.wl.data.properties.Configurator
import ua.com.wl.presentation.views.adapters.GuestAdapter
import ua.com.wl.presentation.views.adapters.ReservationTimeAdapter
import java.util.Calendar
import java.util.Locale

/**
 * The table-booking sheet: the guest counts the shop allows, a day (today or later), then that day's free slots
 * for the chosen count ([loadSlots]). [onGuestsSelected] gets each tapped count, [onDateTimeSelected] the slot's
 * start time and day ("HH:mm", "yyyy-MM-dd"), [onDone] the last chosen count when the sheet is confirmed.
 */
fun showReservationBottomSheet(
    activity: FragmentActivity,
    shop: Shop?,
    guestAdapter: GuestAdapter,
    configurator: Configurator,
    onGuestsSelected: (String?) -> Unit,
    onDateTimeSelected: (String, String) -> Unit,
    onDone: (String?) -> Unit,
    loadSlots: suspend (String, Int) -> List<FreeSlot>,
) {
    val config = shop?.permissions?.reservationConfiguration
    val binding = ReservationBottomSheetDialogBinding.inflate(activity.layoutInflater)
    val dialog = BottomSheetDialog(activity)
    val timeAdapter = ReservationTimeAdapter(configurator)
    var guests: String? = null
    var date: String? = null
    var slotRequest = 0
    // The guest rows observe the shop for as long as the activity lives.
    binding.root.setViewTreeLifecycleOwner(activity)
    fun showSlots() {
        val day = date ?: return
        binding.dateTimeButton.text = day
        val request = ++slotRequest
        activity.lifecycleScope.launch {
            val slots = loadSlots(day, guests?.toIntOrNull() ?: config?.minGuestsCount ?: 1)
            if (request != slotRequest) return@launch
            timeAdapter.setItems(slots.map { it.dateTimeFrom.substringAfter(' ') })
        }
    }
    binding.guestsList.adapter = guestAdapter
    binding.timesList.adapter = timeAdapter
    guestAdapter.setItems(((config?.minGuestsCount ?: 1)..(config?.maxGuestsCount ?: 10)).map { it.toString() })
    guestAdapter.onGuestSelected = {
        guests = it
        onGuestsSelected(it)
        showSlots()
    }
    timeAdapter.onTimeSelected = { time -> date?.let { onDateTimeSelected(time, it) } }
    binding.dateTimeButton.setOnClickListener {
        AppUtils.showDatePicker(activity, null, null, Calendar.getInstance(), true) { day ->
            date = String.format(Locale.US, "%tF", day)
            showSlots()
        }
    }
    binding.doneButton.setOnClickListener {
        onDone(guests)
        dialog.dismiss()
    }
    dialog.setContentView(binding.root)
    dialog.show()
}
