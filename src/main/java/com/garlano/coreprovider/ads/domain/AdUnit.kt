package com.garlano.coreprovider.ads.domain

/** The ad formats, one per factory. */
enum class AdUnit {
    BANNER,
    MREC,
    INTERSTITIAL,
    NATIVE,
    APP_OPEN,
}
