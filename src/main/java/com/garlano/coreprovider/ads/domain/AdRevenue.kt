package com.garlano.coreprovider.ads.domain

/** The revenue one ad impression paid, in micros of [currencyCode]. */
data class AdRevenue(val valueInMicros: Long, val currencyCode: String)
