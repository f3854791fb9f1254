package ua.com.wl.dlp.domain.exceptions

import android.content.Context

/** Base of the app's own errors; each gives the text shown to the user. */
abstract class CoreException(message: String? = null, cause: Throwable? = null) : Exception(message, cause) {
    abstract fun getLocalizedMessage(context: Context): String
}
