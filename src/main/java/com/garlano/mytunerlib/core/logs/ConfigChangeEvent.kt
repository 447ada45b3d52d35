package com.garlano.mytunerlib.core.logs

import com.garlano.mytunerlib.events.EventSource
import com.garlano.mytunerlib.events.PlaybackMode
import com.garlano.mytunerlib.events.tracked.TrackedEvent
import com.garlano.mytunerlib.model.records.registry.RecordKey

/** The config value the backend reported as changed ([type] "purchase_failed") or not ("previous_radio"). */
class ConfigChangeEvent(
    val value: String,
    override val type: String,
    override val timestamp: Long,
    val endTime: Long,
    val source: EventSource,
    val mode: PlaybackMode,
    override val id: Long = 0L
) : TrackedEvent {
    companion object {
        val KEY = RecordKey("config_change")
    }
}
