/*
 * Picks, on each call, the interstitial configs named in supportedNetworks in that list's order.
 * The AppHarbr switch is read from the supplier on every call rather than fixed at construction.
 */
package com.garlano.coreprovider.ads.interstitials.factory

import com.garlano.coreprovider.ads.domain.InterstitialNetworkConfig
import com.garlano.coreprovider.ads.domain.choose

class InterstitialFactoryImpl(
    private val networkConfigs: List<InterstitialNetworkConfig>,
    private val supportedNetworks: List<String>,
    private val appHarbrSupplier: () -> Boolean,
) : InterstitialFactory {

    override fun networks() = networkConfigs.choose(supportedNetworks)

    override fun isAppHarbrEnabled() = appHarbrSupplier()
}
