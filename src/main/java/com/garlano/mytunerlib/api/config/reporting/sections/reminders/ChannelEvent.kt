package com.garlano.mytunerlib.api.config.reporting.sections.reminders

import com.garlano.mytunerlib.model.SyncRecord

/** A reminder-channel event; under anonymized events a "country_changed" one goes without its content. */
class ChannelEvent(
    override val id: Long,
    val type: String,
    val timestamp: Long,
    val content: String?,
    val title: String?,
    val index: Int,
    val endTimestamp: Long?,
    val enabled: Boolean,
    val details: String?
) : SyncRecord
