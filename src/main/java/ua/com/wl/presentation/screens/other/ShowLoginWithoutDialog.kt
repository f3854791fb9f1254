/*
 * No-argument callback that launches the view model's sign-out in the fragment's lifecycle scope,
 * doing nothing without a view model.
 */
package ua.com.wl.presentation.screens.other

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class ShowLoginWithoutDialog(
    private val fragment: OtherFragment
) : () -> Unit {

    override fun invoke() {
        fragment.lifecycleScope.launch {
            fragment.viewModel?.signOut()
        }
    }
}
