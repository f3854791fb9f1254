/*
 * Models a screen's state as a sealed hierarchy whose four base flags are fixed by each subtype's
 * constructor, so callers can read failed, succeeded, loading or isRefreshing without matching on
 * the type. Empty and SideEffect wrap an earlier state and copy its flags.
 */
package app.state

import android.content.Context
import errors.getErrorMessage

@Suppress("DataClassPrivateConstructor")
sealed class ViewState<out T> (
    val failed: Boolean = false,
    val succeeded: Boolean = false,
    val loading: Boolean = false,
    val isRefreshing: Boolean = false
) {
    object Idle : ViewState<Nothing>()
    object Initial : ViewState<Nothing>()
    /**
     * The flags are copied, so Empty(Success()) still reports succeeded as true.
     */
    data class Empty<out T>(
        val lastState: ViewState<T>
    ) : ViewState<T>(lastState.failed, lastState.succeeded, lastState.loading, lastState.isRefreshing)

    data class SideEffect<out T, S>(
        val lastState: ViewState<T>,
        val sideState: S?
    ) : ViewState<T>(lastState.failed, lastState.succeeded, lastState.loading, lastState.isRefreshing)

    data class Success<out T> (
        val data: T? = null
    ) : ViewState<T>(succeeded = true)

    data class Loading<out T> (
        val refreshing: Boolean = false
    ) : ViewState<T>(loading = true, isRefreshing = refreshing)

    data class Failure<out T> (
        val throwable: Throwable? = null
    ) : ViewState<T>(failed = true) {
        fun getErrorMessage(context: Context) = throwable.getErrorMessage(context)
    }

    fun unwrapEmpty(): ViewState<T> {
        // Only one layer is removed: Empty(Empty(Loading())) yields Empty(Loading()).
        return if (this is Empty) lastState else this
    }

}
