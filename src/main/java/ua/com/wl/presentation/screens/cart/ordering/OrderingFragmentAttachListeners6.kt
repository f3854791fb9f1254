/*
 * Removes the "data_string" extra from the host activity's intent and then sends
 * CartUiEvent.Empty.
 */
package ua.com.wl.presentation.screens.cart.ordering

import android.view.View
import navigation.sendEvent

fun OrderingFragment.attachListeners6(view: View) {
    activity?.intent?.removeExtra("data_string")
    (viewModel as OrderingFragmentVM?)?.let { vm ->
        vm.uiEvents?.sendEvent(CartUiEvent.Empty)
    }
}
