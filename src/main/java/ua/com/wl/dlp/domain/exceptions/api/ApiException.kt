/*
 * Turns an API failure into a user-facing string: the cause is classified into an ApiErrorType,
 * the known network and server types each pick a specific resource, and any other type falls back
 * to the generic runtime message.
 */
package ua.com.wl.dlp.domain.exceptions.api

import android.content.Context

import errors.toApiErrorType

import ua.com.wl.dlp.domain.exceptions.CoreRuntimeException
import ua.com.wl.dongustavo.R

open class ApiException(
    message: String? = null,
    cause: Throwable? = null
) : CoreRuntimeException(message, cause) {

    override fun getLocalizedMessage(context: Context): String {
        // The classification uses the wrapped cause rather than this exception, and a null cause
        // is still passed to toApiErrorType.
        return when (cause.toApiErrorType()) {
            ApiErrorType.SSL_CERTIFICATE -> context.getString(R.string.dlp_error_network_ssl)
            ApiErrorType.RESPONSE_PARSING -> context.getString(R.string.dlp_error_network_json)
            ApiErrorType.NETWORK_CONNECTION -> context.getString(R.string.dlp_error_network_io)
            ApiErrorType.SERVER_UNREACHABLE -> context.getString(R.string.dlp_error_server_unreachable)
            ApiErrorType.INTERNAL_SERVER_ERROR -> context.getString(R.string.dlp_error_server)
            else -> super.getLocalizedMessage(context)
        }
    }
}
