package com.garlano.coreprovider.ads.natives.factory

import com.garlano.coreprovider.ads.domain.AdNetworkConfig

interface NativeFactory {

    /** Limits and orders the native networks to [networks], e.g. from remote config. */
    fun select(networks: List<String>)

    /** The networks to load a native ad from, in order. */
    fun networks(): List<AdNetworkConfig>

    /** Whether AppHarbr screens the native ads loaded now. */
    fun isAppHarbrEnabled(): Boolean
}
