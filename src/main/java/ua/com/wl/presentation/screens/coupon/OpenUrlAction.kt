/*
 * Opens the URL carried by a GPayWallerProcessed side state, using the fragment's context.
 */
package ua.com.wl.presentation.screens.coupon

import app.helpers.AppUtils

private class OpenUrlAction(
    private val fragment: CouponFragment,
    private val sideState: Any
) : () -> Unit {

    override fun invoke() {
        // The cast throws when sideState is any other type.
        fragment.run { AppUtils.openUrl(requireContext(), (sideState as SideState.GPayWallerProcessed).url) }
    }
}
