/*
 * Database query exception that always localizes to one fixed string; unlike the API exceptions,
 * it extends plain Exception.
 */
package ua.com.wl.dlp.domain.exceptions.db

import android.content.Context

import ua.com.wl.dongustavo.R

class SqLiteQueryException(message: String? = null) : Exception(message, null) {
    fun getLocalizedMessage(context: Context): String {
        return context.getString(R.string.dlp_error_db_query)
    }
}
