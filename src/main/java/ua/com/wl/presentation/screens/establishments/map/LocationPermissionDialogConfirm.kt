/*
 * Handles the confirm action of the location permission dialog. It first passes the dialog's
 * custom view to the fragment's don't-ask-again handler, then requests the location permissions
 * with request code 157 inside runWithActivity.
 */
package ua.com.wl.presentation.screens.establishments.map

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.getCustomView
import ua.com.wl.utils.LOCATION_PERMISSIONS
import ua.com.wl.utils.requestPermissionsCompat
import extensions.runWithActivity

private typealias ConfirmCallback = (MaterialDialog) -> Unit

internal class LocationPermissionDialogConfirm(
    private val fragment: MapFragment
) : ConfirmCallback {

    override fun invoke(dialog: MaterialDialog) {
        fragment.onDontAskAgainClick(dialog.getCustomView())

        fragment.runWithActivity {
            fragment.requestPermissionsCompat(157, LOCATION_PERMISSIONS)
        }
    }
}
