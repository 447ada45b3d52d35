package com.garlano.coreprovider.ads.domain

/** An interstitial network config; [amazonSlotId] adds an Amazon bid to the request when set. */
data class InterstitialNetworkConfig(
    override val name: String,
    override val network: AdNetwork,
    override val unitId: String,
    val amazonSlotId: String?,
) : NetworkConfig
