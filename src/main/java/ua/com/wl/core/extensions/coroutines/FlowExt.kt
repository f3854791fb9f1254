package ua.com.wl.core.extensions.coroutines

import android.os.SystemClock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Passes a value, then drops the values that follow within windowMillis of it. */
fun <T> Flow<T>.throttleFirst(windowMillis: Long): Flow<T> = flow {
    var passedAt: Long? = null
    collect { value ->
        val now = SystemClock.elapsedRealtime()
        if (passedAt.let { it == null || now - it >= windowMillis }) {
            passedAt = now
            emit(value)
        }
    }
}
