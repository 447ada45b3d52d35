/*
 * Defines two tracked-event records: a connection event and a signal-strength reading. Both carry
 * an id, a type, a timestamp and an EventStatus, and only the signal event declares a record key.
 */
package com.garlano.mytunerlib.core.logs.entries.network

import com.garlano.mytunerlib.events.EventStatus
import com.garlano.mytunerlib.events.tracked.TrackedEvent
import com.garlano.mytunerlib.model.records.registry.RecordKey

class ConnectionEvent(
    override val id: Long,
    override val type: String,
    override val timestamp: Long,
    val networkType: String?,
    val carrier: String?,
    val status: EventStatus,
    val details: String?
) : TrackedEvent

/** A signal-strength reading. */
class SignalEvent(
    override val id: Long,
    override val type: String,
    override val timestamp: Long,
    val level: Int,
    val status: EventStatus
) : TrackedEvent {
    companion object {
        /**
         * The record key for signal readings, held once in the companion rather than on each
         * event.
         */
        val KEY = RecordKey("signal")
    }
}
