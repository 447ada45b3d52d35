package com.garlano.mytunerlib.exchange.http.dto

import com.garlano.mytunerlib.exchange.http.ReportItem

class SignalItem(
    override val type: String,
    val timestamp: Long,
    val level: Int,
    val status: Int,
    val versionCode: Int?
) : ReportItem
