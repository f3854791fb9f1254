/*
 * Click handler that opens the feedback destination, or calls showLoginWithoutDialog when
 * isLoading is true.
 */
package ua.com.wl.presentation.screens.other

import android.os.Bundle
import android.view.View
import navigation.findNavControllerOrNull
import ua.com.wl.dongustavo.R

fun OtherFragment.attachListeners13(view: View) {
    // A null viewModel or isLoading value fails this check, so navigation runs.
    if ((viewModel as OtherFragmentVM?)?.isLoading?.value == true) {
        showLoginWithoutDialog()
    } else {
        findNavControllerOrNull(R.id.otherFragment)?.navigate(R.id.feedback, Bundle())
    }
}
