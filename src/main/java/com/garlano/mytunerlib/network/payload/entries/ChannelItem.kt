package com.garlano.mytunerlib.network.payload.entries

import com.garlano.mytunerlib.exchange.http.ReportItem

class ChannelItem(
    override val type: String,
    val content: String?,
    val title: String?,
    val index: Int,
    val timestamp: Long,
    val endTimestamp: Long?,
    val enabled: Boolean,
    val details: String?,
    val action: String,
    val versionCode: Int?
) : ReportItem
