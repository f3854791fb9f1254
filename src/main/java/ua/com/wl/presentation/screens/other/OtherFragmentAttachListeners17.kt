/*
 * Calls the view model's signOut in a lifecycleScope coroutine, which is cancelled when the
 * fragment's lifecycle is destroyed.
 */
package ua.com.wl.presentation.screens.other

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

fun OtherFragment.attachListeners17(view: View) {
    lifecycleScope.launch {
        (viewModel as OtherFragmentVM?)?.signOut()
    }
}
