package com.garlano.coreprovider.ads.networks.amazon

/** The Amazon bidding network. Its SDK is not part of this app, so no interstitial slot is set up. */
object AmazonNetwork {

    fun slotId(): String? = null
}
