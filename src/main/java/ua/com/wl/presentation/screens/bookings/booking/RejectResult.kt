/*
 * Result of a reject request: Idle before any outcome, or Rejected carrying success or a failure
 * cause.
 */
package ua.com.wl.presentation.screens.bookings.booking

sealed class RejectResult {
    object Idle : RejectResult()
    data class Rejected(val isSuccess: Boolean = true, val error: Throwable? = null) : RejectResult() {
        constructor(error: Throwable) : this(isSuccess = false, error = error)
    }
}
