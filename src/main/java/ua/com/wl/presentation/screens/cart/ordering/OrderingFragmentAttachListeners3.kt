/*
 * Starts a coroutine in the fragment's lifecycle scope that passes the fragment to
 * attachListeners3_1, so the work is cancelled with that lifecycle.
 */
package ua.com.wl.presentation.screens.cart.ordering

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

fun OrderingFragment.attachListeners3(view: View) {
    lifecycleScope.launch {
        OrderingFragment.attachListeners3_1(this@attachListeners3)
    }
}
