package com.garlano.coreprovider.ads.interstitials.factory

import com.garlano.coreprovider.ads.domain.InterstitialNetworkConfig

interface InterstitialFactory {

    /** The networks to load an interstitial from, in order. */
    fun networks(): List<InterstitialNetworkConfig>

    /** Whether AppHarbr screens the interstitials loaded now. */
    fun isAppHarbrEnabled(): Boolean
}
