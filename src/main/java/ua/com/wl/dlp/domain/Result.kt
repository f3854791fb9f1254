/*
 * Wraps a call's outcome as Success, whose data may be null, or as Error with its Throwable. map
 * and the on-handlers pass an Error through untouched, getOrThrow rethrows it and getOrNull turns
 * it into null.
 */
package ua.com.wl.dlp.domain

/** The outcome of a server or storage call: its data, or the error that ended it. */
sealed class Result<out T> {
    data class Success<out T>(val data: T?) : Result<T>()
    data class Error(val exception: Throwable) : Result<Nothing>()

    fun getOrThrow(): T? = when (this) {
        is Success -> data
        is Error -> throw exception
    }

    inline fun <R> map(transform: (T?) -> R): Result<R> = when (this) {
        is Success -> Success(transform(data))
        is Error -> this
    }

    inline fun onSuccess(action: (T?) -> Unit): Result<T> = also { if (it is Success) action(it.data) }
    inline fun onError(action: (Throwable) -> Unit): Result<T> = also { if (it is Error) action(it.exception) }
    /**
     * Runs on both Success and Error.
     */
    inline fun onComplete(action: () -> Unit): Result<T> = also { action() }

    fun getOrNull(): T? = (this as? Success)?.data
    inline fun onFailure(action: (Throwable) -> Unit): Result<T> = onError(action)
}
