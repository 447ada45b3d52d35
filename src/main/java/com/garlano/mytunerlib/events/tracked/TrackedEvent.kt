package com.garlano.mytunerlib.events.tracked

import com.garlano.mytunerlib.model.SyncRecord

/** A recorded event: its name ([type]) and when it happened. Events are sent in id order. */
interface TrackedEvent : SyncRecord {
    val type: String
    val timestamp: Long

    fun sequenceId(): Long = id

    fun eventName(): String? = type

    fun eventTime(): Long = timestamp
}
