/*
 * show builds the dialog through DialogFactory.showMessageDialog from three string resources (the
 * vacancies heading, the vacancies text and the close label) and returns the dialog.
 */
package ua.com.wl.presentation.screens.other

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.afollestad.materialdialogs.MaterialDialog
import ua.com.wl.dongustavo.R
import ua.com.wl.utils.DialogFactory

/** The vacancies note of the Other tab, shown as a dialog. */
class VacancyFragment {
    @Suppress("UNUSED_PARAMETER")
    fun show(context: Context, childFragmentManager: FragmentManager): MaterialDialog = DialogFactory.showMessageDialog(
        context, context.getString(R.string.other_block_vacancies), context.getString(R.string.other_text_vacancies),
        true, true, context.getString(R.string.action_close), null, null, null, 0
    )
}
