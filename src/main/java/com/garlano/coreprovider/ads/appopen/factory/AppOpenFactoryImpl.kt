/*
 * Offers its one fixed app-open config only while that config's unit id is not blank.
 */
package com.garlano.coreprovider.ads.appopen.factory

import com.garlano.coreprovider.ads.domain.AdNetworkConfig

class AppOpenFactoryImpl(private val networkConfig: AdNetworkConfig) : AppOpenFactory {

    /** None without a unit id. */
    override fun network() = networkConfig.takeIf { it.unitId.isNotBlank() }
}
