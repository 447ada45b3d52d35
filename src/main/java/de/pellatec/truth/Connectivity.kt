/*
 * Wraps a ConnectivityManager.NetworkCallback so it can be handed through ConnectivityApi as one
 * object. Reduces a NetworkCapabilities to a ConnectivityInfo of five flags, each read by a single
 * hasTransport or hasCapability check.
 */
package de.pellatec.truth

import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** Holds the one NetworkCallback that is registered and later unregistered. */
class ConnectivityCallbackWrapper(val networkCallback: ConnectivityManager.NetworkCallback)

/** The transports and capabilities of one network. */
data class ConnectivityInfo(
    val vpn: Boolean,
    val wifi: Boolean,
    val cellular: Boolean,
    val internet: Boolean,
    val validated: Boolean
)

object NetworkCapabilitiesMapper {
    @JvmStatic
    fun map(capabilities: NetworkCapabilities) = ConnectivityInfo(
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN),
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI),
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR),
        capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET),
        capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    )
}
