/*
 * Click handler that sends the user either to the login prompt or to the profile destination,
 * opened with an empty bundle.
 */
package ua.com.wl.presentation.screens.other

import navigation.findNavController
import android.os.Bundle
import android.view.View
import ua.com.wl.dongustavo.R

internal class OtherFragmentAttachListeners4(private val fragment: OtherFragment) : suspend (View) -> Unit {
    override suspend fun invoke(it: View) {
        // A null view model or null loading value is not equal to true, so navigation happens.
        when (fragment.viewModel?.isLoading?.value == true) {
            true -> fragment.showLoginWithoutDialog()
            false -> fragment.findNavController(R.id.otherFragment)?.navigate(R.id.profile, Bundle())
        }
    }
}
