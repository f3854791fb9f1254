/*
 * Forwards connectivity events into a callbackFlow channel as true or false. It uses trySend
 * because these callbacks are plain, non-suspending methods.
 */
package ua.com.wl.utils

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.ProducerScope

class NetworkStatusTrackerIsAvailableCallback(
    private val channel: ProducerScope<Boolean>
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        channel.trySend(true)
    }

    override fun onLost(network: Network) {
        channel.trySend(false)
    }

    override fun onUnavailable() {
        channel.trySend(false)
    }
}
