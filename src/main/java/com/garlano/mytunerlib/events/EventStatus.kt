package com.garlano.mytunerlib.events

/** A status, state or reason of an event; [code] is what reports carry. */
class EventStatus(val code: Int)
