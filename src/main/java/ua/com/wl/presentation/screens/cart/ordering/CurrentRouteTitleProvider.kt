/*
 * Supplies the fragment's current back stack destination label as a string, or null when the entry
 * or label is missing.
 */
package ua.com.wl.presentation.screens.cart.ordering

import navigation.currentBackStackEntry
import navigation.destinationLabel

class CurrentRouteTitleProvider(
    private val fragment: OrderingFragment
) : () -> String? {

    override fun invoke(): String? {
        return fragment.currentBackStackEntry?.destinationLabel?.toString()
    }
}
