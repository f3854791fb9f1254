/*
 * Click handler that shows the login prompt while the view model reports loading, and otherwise
 * opens the notifications history destination with an empty bundle.
 */
package ua.com.wl.presentation.screens.other

import navigation.findNavController
import android.os.Bundle
import android.view.View
import ua.com.wl.dongustavo.R

internal class OtherFragmentAttachListeners8(private val fragment: OtherFragment) : suspend (View) -> Unit {
    override suspend fun invoke(it: View) {
        when (fragment.viewModel?.isLoading?.value == true) {
            true -> fragment.showLoginWithoutDialog()
            false -> fragment.findNavController(R.id.otherFragment)?.navigate(R.id.notificationsHistory, Bundle())
        }
    }
}
