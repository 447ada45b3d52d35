/*
 * A tracked event whose id, type and timestamp satisfy TrackedEvent, and which also carries its
 * status and usage entries.
 */
package com.garlano.mytunerlib.usage

import com.garlano.mytunerlib.events.EventStatus
import com.garlano.mytunerlib.events.tracked.TrackedEvent
import com.garlano.mytunerlib.network.report.items.UsageEntry

class UsageEvent(
    override val id: Long,
    override val type: String,
    override val timestamp: Long,
    val status: EventStatus,
    val entries: List<UsageEntry>
) : TrackedEvent
