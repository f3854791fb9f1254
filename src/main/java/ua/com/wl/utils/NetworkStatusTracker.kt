/*
 * Exposes network availability as a cold Flow of Booleans built with callbackFlow. Each collector
 * registers its own ConnectivityManager callback, which emits true when a network is available and
 * false when one is lost or none is found. The callback is unregistered when collection stops.
 */
package ua.com.wl.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class NetworkStatusTracker(
    context: Context
) {
    private val connectivityManager = context.getSystemService(
        Context.CONNECTIVITY_SERVICE
    ) as ConnectivityManager

    /**
     * Compose callback for all possible available and unavailable Internet networks
     * including VPN, Wi-Fi, Ethernet, and mobile cellular networks
     * */
    val isAvailable: Flow<Boolean> = callbackFlow {
        val callback = NetworkStatusTrackerIsAvailableCallback(this)
        // The transport types are alternatives: a network of any listed type that has Internet
        // capability matches the request.
        @Suppress("NewApi") val request = NetworkRequest.Builder().apply {
            addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            addTransportType(NetworkCapabilities.TRANSPORT_VPN)
            addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
            addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        }.build()
        connectivityManager.registerNetworkCallback(request, callback)
        // awaitClose keeps the flow open until the collector cancels and then unregisters, so the
        // callback does not outlive the collection.
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }
}
