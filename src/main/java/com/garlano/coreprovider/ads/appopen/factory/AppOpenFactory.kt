package com.garlano.coreprovider.ads.appopen.factory

import com.garlano.coreprovider.ads.domain.AdNetworkConfig

interface AppOpenFactory {

    /** The network to load an app-open ad from, or null when none may show now. */
    fun network(): AdNetworkConfig?
}
