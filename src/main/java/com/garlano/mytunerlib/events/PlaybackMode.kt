package com.garlano.mytunerlib.events

/** Where playback runs; [code] is what reports carry. */
sealed class PlaybackMode(val code: Int) {
    companion object {
        fun of(code: Int): PlaybackMode = when (code) {
            RemotePlayback.code -> RemotePlayback
            CastPlayback.code -> CastPlayback
            else -> LocalPlayback
        }
    }
}

object LocalPlayback : PlaybackMode(0)

object RemotePlayback : PlaybackMode(1)

object CastPlayback : PlaybackMode(2)

/** What set an event off; [code] is what reports carry. */
open class EventSource(val code: Int) {
    companion object {
        fun of(code: Int): EventSource = if (code == AutomaticSource.code) AutomaticSource else EventSource(code)
    }
}

/** The app itself, not the user. */
object AutomaticSource : EventSource(0)
