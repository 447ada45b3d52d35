package com.garlano.mytunerlib.exchange.http

/** One entry of a sync request. Items are grouped by their resolved type. */
interface ReportItem {
    val type: String

    fun groupKey(): String = type
}

class ContentItem(
    override val type: String,
    val timestamp: Long,
    val contentId: String?,
    val duration: Long?,
    val position: Long?,
    val total: Long?,
    val title: String?,
    val subtitle: String?,
    val origin: Int,
    val versionCode: Int?
) : ReportItem
