package com.garlano.mytunerlib.network.payload

import com.garlano.mytunerlib.exchange.http.ReportItem

/** A device seen in a nearby scan (a `store` row): its name, address, kind, signal and when it was seen. */
class ScanItem(
    override val type: String,
    val timestamp: Long,
    val name: String?,
    val address: String?,
    val deviceType: Int?,
    val rssi: Long,
    val lowEnergy: Boolean,
    val versionCode: Int?
) : ReportItem
