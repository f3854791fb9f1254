/*
 * Booking-specific API exception: an HTTP 400 cause gets its own booking message, and every other
 * status code defers to ApiException's mapping based on the cause.
 */
package ua.com.wl.dlp.domain.exceptions.api.booking

import android.content.Context

import retrofit2.HttpException

import ua.com.wl.dlp.domain.exceptions.api.ApiException
import ua.com.wl.dongustavo.R

class BookingException(
    message: String?,
    cause: Throwable?
) : ApiException(message, cause) {

    override fun getLocalizedMessage(context: Context): String {
        // A status such as 404 returns early from the else branch, so the getString below runs
        // only for 400.
        val messageResId = when ((cause as HttpException).code()) {
            400 -> R.string.dlp_error_booking_400
            else -> return super.getLocalizedMessage(context)
        }
        return context.getString(messageResId)
    }
}
