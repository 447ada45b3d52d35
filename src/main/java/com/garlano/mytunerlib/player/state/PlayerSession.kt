package com.garlano.mytunerlib.player.state

import com.garlano.mytunerlib.network.Outcome

/** The latest station and media states the player reported; null until it reports one. */
class PlayerSession {
    @Volatile
    var stationState: Outcome? = null

    @Volatile
    var mediaState: Outcome? = null
}
