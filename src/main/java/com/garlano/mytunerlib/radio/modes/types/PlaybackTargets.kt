package com.garlano.mytunerlib.radio.modes.types

/** The playback targets, one for each playback mode. */
object LocalTarget

object RemoteTarget

object CastTarget
