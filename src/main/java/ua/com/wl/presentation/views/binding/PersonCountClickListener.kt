/*
 * Opens a bottom sheet for picking a persons count and reports the choice as a cart event. On
 * click it fills a number picker with labels and preselects the count stored in the shop's working
 * hours. The save button hands the chosen count to SetClickPersonsCallback. With a null shop the
 * click does nothing.
 */
package ua.com.wl.presentation.views.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.NumberPicker
import binding.OrderingPersonCountBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textview.MaterialTextView
import kotlinx.coroutines.channels.Channel
import app.model.Shop
import ua.com.wl.dongustavo.R
import ua.com.wl.presentation.screens.cart.ordering.CartUiEvent
import ua.com.wl.utils.ContextValueChangeListener

class PersonCountClickListener(
    private val textView: MaterialTextView,
    private val person: Shop?,
    private val uiEvent: Channel<CartUiEvent>?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val context = textView.context

        val callback = SetClickPersonsCallback(uiEvent)

        person?.let {
            val bottomSheetDialog = BottomSheetDialog(context)
            val dialogBinding = OrderingPersonCountBinding.inflate(
                LayoutInflater.from(context),
                null,
                false
            )
            val picker = dialogBinding.pickerNumberOfPersons
            val preOrder = person.workingHours
            val state = preOrder?.personsCount
            // Labels cover 1 to 99 persons, so picker index i stands for i + 1 persons.
            val maxRange = 99
            val items = mutableListOf<String>().apply {
                for (i in 1..maxRange) {
                    val value = context
                        .getString(R.string.ordering_number_of_persons_dialog, i.toString())
                    add(value)
                }
            }.toTypedArray()

            picker.apply {
                // With wrapping off, scrolling stops at the first and last labels instead of
                // cycling.
                wrapSelectorWheel = false
                minValue = 0
                maxValue = items.size.minus(1)
                displayedValues = items
                // Blocking descendant focus keeps the picker's inner text field from taking focus,
                // so the count is chosen by scrolling.
                descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS

                state?.let {
                    val currentState = context
                        .getString(R.string.ordering_number_of_persons_dialog, state)
                    // The stored count is formatted with the same template and looked up among the
                    // labels, e.g. 4 finds index 3; a count with no matching label gives -1.
                    value = items.indexOf(currentState)
                }

                setOnValueChangedListener(ContextValueChangeListener(context))
            }

            // Turns the index back into a count, e.g. index 3 sends "4", then closes the sheet.
            val clickListener = View.OnClickListener { callback((picker.value + 1).toString()); bottomSheetDialog.dismiss() }
            dialogBinding.btnSave.setOnClickListener(clickListener)
            bottomSheetDialog.setContentView(dialogBinding.root)
            bottomSheetDialog.show()
        }
    }
}
