/*
 * Runtime exception whose localized message ignores its message and cause and always returns the
 * generic runtime error string.
 */
package ua.com.wl.dlp.domain.exceptions

import android.content.Context

import ua.com.wl.dongustavo.R

open class CoreRuntimeException(
    message: String? = null,
    cause: Throwable? = null,
) : CoreException(message, cause) {
    override fun getLocalizedMessage(context: Context): String {
        return context.getString(R.string.dlp_error_runtime)
    }
}
