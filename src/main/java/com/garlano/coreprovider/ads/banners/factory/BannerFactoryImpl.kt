/*
 * Serves banner configs by picking, on each call, those named in supportedNetworks in that list's
 * order. The AppHarbr answer comes from the supplier on every call, so it follows later changes.
 */
package com.garlano.coreprovider.ads.banners.factory

import com.garlano.coreprovider.ads.domain.BannerNetworkConfig
import com.garlano.coreprovider.ads.domain.choose

class BannerFactoryImpl(
    private val networkConfigs: List<BannerNetworkConfig>,
    private val supportedNetworks: List<String>,
    private val appHarbrSupplier: () -> Boolean,
    val isSecondary: Boolean,
) : BannerFactory {

    override fun networks() = networkConfigs.choose(supportedNetworks)

    override fun isAppHarbrEnabled() = appHarbrSupplier()
}
