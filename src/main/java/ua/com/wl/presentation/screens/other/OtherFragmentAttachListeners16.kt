/*
 * Sign-out click handler that calls signOut with withConfirmation set to true.
 */
package ua.com.wl.presentation.screens.other

import android.view.View

fun OtherFragment.attachListeners16(view: View) {
    signOut(withConfirmation = true)
}
