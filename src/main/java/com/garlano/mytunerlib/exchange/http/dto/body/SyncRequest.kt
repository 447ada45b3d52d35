package com.garlano.mytunerlib.exchange.http.dto.body

import com.garlano.mytunerlib.exchange.EventGroup
import com.garlano.mytunerlib.exchange.NameCache
import com.garlano.mytunerlib.network.DeviceAttribute
import com.garlano.mytunerlib.network.payload.entries.json.ApiRequest

/** One batch of events, grouped by kind, with the device it comes from. */
class SyncRequest(
    val attributes: List<DeviceAttribute>,
    val token: String?,
    val packageName: String,
    val deviceId: String,
    val filterId: String,
    val release: String,
    val sdkInt: Int,
    val model: String,
    val manufacturer: String,
    val groups: List<EventGroup>,
    val locale: String,
    @Transient val names: NameCache
) : ApiRequest {
    override val path: String get() = "sync"
}
