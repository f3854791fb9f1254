/*
 * Click handler that shows the login prompt while loading; otherwise it launches a coroutine to
 * fetch the rank before choosing between hiding the card item and opening the ranks screen.
 */
package ua.com.wl.presentation.screens.other

import navigation.findNavController
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ua.com.wl.dongustavo.R

internal class OtherFragmentAttachListeners5(private val fragment: OtherFragment) : suspend (View) -> Unit {
    override suspend fun invoke(it: View) {
        when (fragment.viewModel?.isLoading?.value == true) {
            true -> fragment.showLoginWithoutDialog()
            // The coroutine runs in the fragment's lifecycleScope, so it is cancelled when the
            // fragment's lifecycle is destroyed.
            false -> fragment.lifecycleScope.launch {
                // Without a rank the card item is hidden instead of opening the ranks screen
                when (fragment.viewModel?.fetchRank() == null) {
                    true -> fragment.callback?.setItemVisible(R.id.nav_item_card, false)
                    false -> fragment.findNavController(R.id.otherFragment)?.navigate(R.id.ranks, Bundle())
                }
            }
        }
    }
}
