/*
 * Dialog callback that only forwards the dialog's custom view to the fragment's don't-ask-again
 * handler and, unlike the confirm callback, requests no permissions.
 */
package ua.com.wl.presentation.screens.establishments.map

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.getCustomView

private typealias CustomViewCallback = (MaterialDialog) -> Unit

internal class LocationPermissionDialogCustomView(
    private val fragment: MapFragment
) : CustomViewCallback {

    override fun invoke(dialog: MaterialDialog) {
        fragment.onDontAskAgainClick(dialog.getCustomView())
    }
}
