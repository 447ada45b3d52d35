package com.garlano.coreprovider.ads.domain

/** A banner network config; banners in a slot group share their refresh slot. */
data class BannerNetworkConfig(
    override val name: String,
    override val network: AdNetwork,
    override val unitId: String,
    val slotGroup: String?,
    val size: BannerSize = BannerSize(320, 50),
) : NetworkConfig {

    /** Banner size in dp. */
    data class BannerSize(val width: Int, val height: Int)
}
