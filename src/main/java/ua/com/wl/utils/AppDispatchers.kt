/*
 * Gives the IO and main coroutine dispatchers as top-level properties and as AppDispatchers
 * members, each getter reading CoroutineDispatchers on every access.
 */
package ua.com.wl.utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher

val ioDispatcher: CoroutineDispatcher get() = CoroutineDispatchers.ioDispatcher

val mainDispatcher: MainCoroutineDispatcher get() = CoroutineDispatchers.mainDispatcher

object AppDispatchers {
    val io: CoroutineDispatcher get() = ioDispatcher
    val main: MainCoroutineDispatcher get() = mainDispatcher
}
