package com.garlano.coreprovider.ads.domain

/** The ad networks the app's ad layer loads from. */
enum class AdNetwork {
    ADMOB,
}
