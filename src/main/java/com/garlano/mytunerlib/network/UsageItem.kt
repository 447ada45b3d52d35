package com.garlano.mytunerlib.network

import com.garlano.mytunerlib.exchange.http.ReportItem
import com.garlano.mytunerlib.network.report.items.UsageEntry

class UsageItem(
    override val type: String,
    val timestamp: Long,
    val status: Int,
    val entries: List<UsageEntry>,
    val versionCode: Int?
) : ReportItem
