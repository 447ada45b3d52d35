package com.garlano.mytunerlib.network.payload

import com.garlano.mytunerlib.exchange.http.ReportItem

/** A location fix with the player, search, config and signal context nearest to it. */
class LocationItem(
    override val type: String,
    val timestamp: Long,
    val latitude: Double,
    val longitude: Double,
    val provider: String?,
    val altitude: Double?,
    val accuracy: Float?,
    val speed: Float?,
    val bearing: Float?,
    val verticalAccuracy: Float?,
    val origin: String?,
    val signalLevel: Int?,
    val isPlayer: Boolean,
    val previousRadio: String?,
    val previousRadioTime: Long?,
    val purchaseFailed: String?,
    val purchaseFailedTime: Long?,
    val searchSource: String?,
    val searchQuery: String?,
    val searchTime: Long?,
    val versionCode: Int?
) : ReportItem
