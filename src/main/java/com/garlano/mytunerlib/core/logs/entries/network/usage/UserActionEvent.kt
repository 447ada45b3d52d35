/*
 * Holds one user-action tracked event, made of its id, type, timestamp and status, together with
 * the record key that names this kind of record.
 */
package com.garlano.mytunerlib.core.logs.entries.network.usage

import com.garlano.mytunerlib.events.EventStatus
import com.garlano.mytunerlib.events.tracked.TrackedEvent
import com.garlano.mytunerlib.model.records.registry.RecordKey

/** Something the user did, named by [type] (e.g. "player_controls", "play_from_search"). */
class UserActionEvent(
    override val id: Long,
    override val type: String,
    override val timestamp: Long,
    val status: EventStatus
) : TrackedEvent {
    companion object {
        /**
         * There is one key for the whole kind, not one per event.
         */
        val KEY = RecordKey("user_action")
    }
}
