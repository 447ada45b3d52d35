/*
 * Works like the banner and interstitial factories, except that select can narrow the supported
 * names at runtime. networks then picks configs in the selected order.
 */
package com.garlano.coreprovider.ads.natives.factory

import com.garlano.coreprovider.ads.domain.AdNetworkConfig
import com.garlano.coreprovider.ads.domain.choose

class NativeFactoryImpl(
    private val networkConfigs: List<AdNetworkConfig>,
    private val supportedNetworks: List<String>,
    private val appHarbrSupplier: () -> Boolean,
) : NativeFactory {

    /**
     * Starts as the full supported list. Volatile, so a list assigned by select on one thread is
     * seen by networks() on another; the list is swapped whole, never changed in place.
     */
    @Volatile
    private var selected = supportedNetworks

    /** Unsupported names are dropped; a selection naming no supported network keeps them all. */
    override fun select(networks: List<String>) {
        // Example: with supported [a, b], select([b, x]) leaves [b], and select([x]) falls back to
        // [a, b].
        selected = networks.filter { it in supportedNetworks }.ifEmpty { supportedNetworks }
    }

    override fun networks() = networkConfigs.choose(selected)

    override fun isAppHarbrEnabled() = appHarbrSupplier()
}
