package com.garlano.mytunerlib.radio

import com.garlano.mytunerlib.radio.modes.types.PlaybackSettings
import com.google.gson.JsonParser

/**
 * Reads the playback-events settings from a JSON object. Every field must be there; anything else
 * gives null.
 */
object PlaybackSettingsParser {
    fun parse(body: String): PlaybackSettings? = try {
        val o = JsonParser.parseString(body).asJsonObject
        PlaybackSettings(
            o.get("enabled").asBoolean,
            o.get("interval_millis").asLong,
            o.get("batch_size").asInt,
            o.get("sampling_rate").asDouble,
            o.get("min_duration").asLong,
            o.get("max_duration").asLong,
            o.get("initial_delay").asLong,
            o.get("retry_delay").asLong,
            o.get("timeout").asLong,
            o.get("max_age").asLong,
            0L
        )
    } catch (e: RuntimeException) {
        null
    }
}
