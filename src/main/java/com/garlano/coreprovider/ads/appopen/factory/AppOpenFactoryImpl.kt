package com.garlano.coreprovider.ads.appopen.factory

import com.garlano.coreprovider.ads.domain.AdNetworkConfig
import com.garlano.coreprovider.ads.sdk.AdsSdk

class AppOpenFactoryImpl(private val networkConfig: AdNetworkConfig) : AppOpenFactory {

    /** None without a unit id, nor while another full-screen ad is on top. */
    override fun network() =
        networkConfig.takeIf { it.unitId.isNotBlank() && !AdsSdk.isFullscreenAdShowing }
}
