package com.garlano.mytunerlib.core

import com.garlano.mytunerlib.events.EventSource
import com.garlano.mytunerlib.events.tracked.TrackedEvent

/** Something played: which content, how long, how far, and where it was started from. */
class ContentEvent(
    override val id: Long,
    override val type: String,
    override val timestamp: Long,
    val contentId: String?,
    val duration: Long?,
    val position: Long?,
    val total: Long?,
    val title: String?,
    val subtitle: String?,
    val origin: EventSource
) : TrackedEvent
