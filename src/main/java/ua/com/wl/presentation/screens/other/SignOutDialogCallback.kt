/*
 * Dialog callback that ignores the dialog passed in and calls the fragment's sign-out with false.
 */
package ua.com.wl.presentation.screens.other

import com.afollestad.materialdialogs.MaterialDialog

class SignOutDialogCallback(private val fragment: OtherFragment) : (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        fragment.signOut(false)
    }
}
