/*
 * Fills the location permission dialog's custom view with text: the alert message and the
 * do-not-show-again checkbox label, both read from the fragment's string resources.
 */
package ua.com.wl.presentation.screens.establishments.map

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.getCustomView
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textview.MaterialTextView
import ua.com.wl.dongustavo.R

private typealias TextsCallback = (MaterialDialog) -> Unit

internal class LocationPermissionDialogTexts(
    private val fragment: MapFragment
) : TextsCallback {

    override fun invoke(dialog: MaterialDialog) {
        dialog.getCustomView().apply {
            // The safe calls leave a text unset, without failing, when the inflated layout has no
            // view with that id.
            findViewById<MaterialTextView>(R.id.message_text_view)
                ?.text = fragment.getString(R.string.establishments_location_permissions_alert_message)
            findViewById<MaterialCheckBox>(R.id.check_box)
                ?.text = fragment.getString(R.string.establishments_location_permissions_choice_do_not_show)
        }
    }
}
