/*
 * Click handler that writes the project id into the fragment's view model, then hides the keyboard
 * and clears focus and text from the amount field. Each step is skipped when the view model,
 * binding, field or context it needs is null.
 */
package ua.com.wl.presentation.views.binding

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import ua.com.wl.presentation.screens.social_project.bottom_sheet.ToParticipateInSocialProjectFragment

class ParticipateClickListener2(
    private val fragment: ToParticipateInSocialProjectFragment,
    private val projectId: Long
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.viewModel?.donateAmount?.value = projectId

        fragment.binding?.let {
            it.amountEditText?.let { editText ->
                fragment.context?.let { context ->
                    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(editText.windowToken, 0)
                }
                editText.clearFocus()
                editText.text?.clear()
            }
        }
    }
}
