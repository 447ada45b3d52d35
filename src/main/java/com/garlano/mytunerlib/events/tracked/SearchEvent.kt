package com.garlano.mytunerlib.events.tracked

import com.garlano.mytunerlib.events.EventStatus
import com.garlano.mytunerlib.model.records.registry.RecordKey

/** A search: where it was made and what was asked. */
class SearchEvent(
    override val id: Long,
    override val type: String,
    override val timestamp: Long,
    val source: String?,
    val query: String?,
    val status: EventStatus
) : TrackedEvent {
    companion object {
        val KEY = RecordKey("search")
    }
}
