package com.garlano.mytunerlib.exchange.http.dto

import com.garlano.mytunerlib.events.PlaybackMode

/** Where a playable item plays. */
interface PlayableSource {
    fun playbackMode(): PlaybackMode
}
