/*
 * Supplies a click listener that moves up one step in the fragment's navigation graph.
 */
package ua.com.wl.presentation.screens.cart.ordering

import android.view.View
import androidx.navigation.fragment.NavHostFragment

class BackClickListenerProvider(
    private val fragment: OrderingFragment
) : () -> View.OnClickListener {

    override fun invoke(): View.OnClickListener {
        return View.OnClickListener {
            // The controller is looked up on each click, not when the listener is built.
            with(NavHostFragment.findNavController(fragment)) {
                navigateUp()
            }
        }
    }
}
