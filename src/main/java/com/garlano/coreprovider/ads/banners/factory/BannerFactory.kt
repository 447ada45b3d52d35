package com.garlano.coreprovider.ads.banners.factory

import com.garlano.coreprovider.ads.domain.BannerNetworkConfig

interface BannerFactory {

    /** The networks to load a banner from, in order. */
    fun networks(): List<BannerNetworkConfig>

    /** Whether AppHarbr screens the banners loaded now. */
    fun isAppHarbrEnabled(): Boolean
}
