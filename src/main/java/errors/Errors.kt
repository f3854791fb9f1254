package errors

import android.content.Context
import com.google.gson.JsonParseException
import retrofit2.HttpException
import ua.com.wl.dlp.domain.exceptions.CoreException
import ua.com.wl.dlp.domain.exceptions.api.ApiErrorType
import ua.com.wl.dongustavo.R
import java.io.IOException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

/** The kind of a failed call's cause; null when the server answered and refused the request. */
fun Throwable?.toApiErrorType(): ApiErrorType? = when (this) {
    is SSLException -> ApiErrorType.SSL_CERTIFICATE
    is JsonParseException -> ApiErrorType.RESPONSE_PARSING
    is ConnectException, is NoRouteToHostException, is UnknownHostException, is SocketTimeoutException ->
        ApiErrorType.SERVER_UNREACHABLE
    is IOException -> ApiErrorType.NETWORK_CONNECTION
    is HttpException -> if (code() >= 500) ApiErrorType.INTERNAL_SERVER_ERROR else null
    else -> null
}

/** The text to show the user for this failure. */
fun Throwable?.getErrorMessage(context: Context): String =
    (this as? CoreException)?.getLocalizedMessage(context) ?: context.getString(R.string.dlp_error_runtime)
