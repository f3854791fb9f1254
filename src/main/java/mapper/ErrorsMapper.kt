package mapper

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import retrofit2.HttpException
import retrofit2.Response
import ua.com.wl.dlp.domain.exceptions.api.ApiException

/**
 * Turns a failed server call into the app's ApiException. An HTTP error's message is the `code` of the server's
 * error body (`{"type": "ERROR", "code": "ERROR_JWT_EXPIRED", "message": "..."}`), else the HTTP status.
 */
class ErrorsMapper(private val gson: Gson) {

    fun map(throwable: Throwable): ApiException = when (throwable) {
        is ApiException -> throwable
        is HttpException -> ApiException(errorCode(throwable.response()) ?: throwable.code().toString(), throwable)
        else -> ApiException(throwable.message, throwable)
    }

    fun map(response: Response<*>): ApiException = map(HttpException(response))

    private fun errorCode(response: Response<*>?): String? = runCatching {
        response?.errorBody()?.charStream()?.use { gson.fromJson(it, ErrorBody::class.java)?.code }
    }.getOrNull()

    private class ErrorBody(@SerializedName("code") val code: String?, @SerializedName("message") val message: String?)
}
