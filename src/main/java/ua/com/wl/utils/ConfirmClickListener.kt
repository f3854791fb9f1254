/*
 * Confirms a choice made in a bottom-sheet picker dialog: it passes the entry of times chosen by
 * minutePicker and the entry of serverFormatDates chosen by hourPicker to the handler, then closes
 * the dialog.
 */
package ua.com.wl.utils

import android.view.View
import binding.PickerDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

class ConfirmClickListener(
    private val checkDismiss: Ref.BooleanRef,
    private val confirmBtnHandler: Function2<String, String, Unit>,
    private val times: Array<String>,
    private val binding: PickerDialogBinding,
    private val serverFormatDates: Array<String>,
    private val dialog: BottomSheetDialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Cleared before dismiss() so that a dismiss listener holding this same BooleanRef can
        // tell a confirmation from a plain close.
        checkDismiss.element = false
        confirmBtnHandler(times[binding.minutePicker.value], serverFormatDates[binding.hourPicker.value])
        dialog.dismiss()
    }
}
