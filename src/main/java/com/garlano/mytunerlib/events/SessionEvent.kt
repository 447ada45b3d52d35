package com.garlano.mytunerlib.events

import com.garlano.mytunerlib.events.tracked.TrackedEvent

class SessionEvent(
    override val id: Long,
    override val type: String,
    override val timestamp: Long,
    val state: EventStatus,
    val reason: EventStatus
) : TrackedEvent
