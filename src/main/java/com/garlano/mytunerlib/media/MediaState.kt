package com.garlano.mytunerlib.media

import com.garlano.mytunerlib.exchange.http.dto.PlayableSource

/** The media player's state: the item it holds and where that item plays. */
class MediaState(val player: Player) {
    class Player(val item: Item)

    class Item(private val source: PlayableSource) {
        fun source(): PlayableSource = source
    }
}
