package com.garlano.mytunerlib.core.logs

import com.garlano.mytunerlib.core.logs.entries.network.ConnectionInfo
import com.garlano.mytunerlib.model.SyncRecord
import com.garlano.mytunerlib.model.records.registry.RecordKey

/** One sync request: when it ran, over which connection, where to, and its error if it failed. */
class RequestLogEntry(
    override val id: Long = 0L,
    val startTime: Long,
    val endTime: Long,
    val client: ConnectionInfo,
    val error: String?,
    val endpoint: String,
    val day: String?
) : SyncRecord {
    companion object {
        val KEY = RecordKey("request_log")
    }
}
