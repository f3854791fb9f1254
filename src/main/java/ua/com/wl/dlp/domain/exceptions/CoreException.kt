package ua.com.wl.dlp.domain.exceptions

import android.content.Context

/** The app's own failures, each with a text for the user. */
abstract class CoreException(
    message: String? = null,
    cause: Throwable? = null,
) : RuntimeException(message, cause) {

    abstract fun getLocalizedMessage(context: Context): String
}
