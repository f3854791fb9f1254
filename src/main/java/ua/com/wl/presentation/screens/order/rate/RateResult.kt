/*
 * Rating outcome: Idle or OrderRated; the OrderRated(error) constructor records a failure with
 * isSuccess false.
 */
package ua.com.wl.presentation.screens.order.rate

sealed class RateResult {
    object Idle : RateResult()
    data class OrderRated(val isSuccess: Boolean = true, val throwable: Throwable? = null) :
        RateResult() {
        constructor(error: Throwable) : this(false, error)
    }
}
