/*
 * Feeds addressInput text changes into an AddressInputCollector, and returns at once when binding
 * or addressInput is null.
 */
package ua.com.wl.presentation.screens.cart.ordering

import ua.com.wl.core.extensions.widgets.textFlow

internal suspend fun OrderingFragment.observeAddressInput() {
    binding?.addressInput
        ?.textFlow(500L, false)
        ?.collect(AddressInputCollector(this))
}
