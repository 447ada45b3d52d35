package com.garlano.mytunerlib.radio.modes.types

/** How playback events are collected and sent, as the backend set it, and when it was fetched. */
class PlaybackSettings(
    val enabled: Boolean,
    val intervalMillis: Long,
    val batchSize: Int,
    val samplingRate: Double,
    val minDuration: Long,
    val maxDuration: Long,
    val initialDelay: Long,
    val retryDelay: Long,
    val timeout: Long,
    val maxAge: Long,
    val fetchedAt: Long
)
