package com.garlano.mytunerlib.radio.feed.catalog.items.tuning

/** The tuned station; [playable] is what plays, when anything does. */
class StationState(val playable: Playable?) {
    class Playable(val source: Any)
}
