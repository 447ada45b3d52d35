/*
 * Session and search report items; each carries its ReportItem type, a timestamp, its own values
 * and a nullable version code.
 */
package com.garlano.mytunerlib.api

import com.garlano.mytunerlib.exchange.http.ReportItem

class SessionItem(
    override val type: String,
    val timestamp: Long,
    val state: Int,
    val reason: Int,
    val versionCode: Int?
) : ReportItem

class SearchItem(
    override val type: String,
    val timestamp: Long,
    val query: String?,
    val source: String?,
    val status: Int,
    val versionCode: Int?
) : ReportItem
