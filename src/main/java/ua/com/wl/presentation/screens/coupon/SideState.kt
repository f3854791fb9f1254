/*
 * States of the coupon screen: loading, or a processed result holding a URL or an error.
 */
package ua.com.wl.presentation.screens.coupon

sealed class SideState {

    object Loading : SideState()

    data class GPayWallerProcessed(val url: String? = null, val throwable: Throwable? = null) : SideState() {

        /**
         * Builds an error-only result with a null url.
         */
        constructor(throwable: Throwable) : this(null, throwable)
    }
}
