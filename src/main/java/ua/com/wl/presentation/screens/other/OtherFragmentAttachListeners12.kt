/*
 * Navigates from otherFragment to faq with an empty Bundle, doing nothing if no NavController is
 * found.
 */
package ua.com.wl.presentation.screens.other

import android.os.Bundle
import android.view.View
import navigation.findNavControllerOrNull
import ua.com.wl.dongustavo.R

fun OtherFragment.attachListeners12(view: View) {
    findNavControllerOrNull(R.id.otherFragment)?.navigate(R.id.faq, Bundle())
}
