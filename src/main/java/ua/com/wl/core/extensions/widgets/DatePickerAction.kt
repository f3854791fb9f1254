/*
 * Turns a dialog's positive action into a date callback by reading the chosen date from the
 * dialog's date picker view.
 */
package ua.com.wl.core.extensions.widgets

import android.view.View
import com.afollestad.date.DatePicker
import com.afollestad.materialdialogs.MaterialDialog
import java.util.Calendar
import ua.com.wl.dongustavo.R

private class DatePickerAction(
        private val thisDatePicker: MaterialDialog,
        private val dateCallback: ((MaterialDialog, Calendar) -> Unit)?
) : (MaterialDialog) -> Unit {

    override operator fun invoke(it: MaterialDialog) {
        (thisDatePicker.findViewById<View>(R.id.datetimeDatePicker) as DatePicker).getDate()?.let { date ->
            dateCallback?.invoke(it, date)
        }
    }
}
