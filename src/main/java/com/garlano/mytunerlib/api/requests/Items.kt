/*
 * Report items for config changes, connections and user actions; each overrides the ReportItem
 * type and carries a timestamp, its own values and a nullable version code, all set at
 * construction.
 */
package com.garlano.mytunerlib.api.requests

import com.garlano.mytunerlib.exchange.http.ReportItem

class ConfigChangeItem(
    override val type: String,
    val timestamp: Long,
    val value: String,
    val source: Int,
    val mode: Int,
    val versionCode: Int?
) : ReportItem

class ConnectionItem(
    override val type: String,
    val timestamp: Long,
    val networkType: String?,
    val carrier: String?,
    val status: Int,
    val details: String?,
    val versionCode: Int?
) : ReportItem

class UserActionItem(
    override val type: String,
    val timestamp: Long,
    val status: Int,
    val versionCode: Int?
) : ReportItem
