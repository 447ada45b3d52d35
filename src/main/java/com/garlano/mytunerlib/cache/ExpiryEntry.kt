package com.garlano.mytunerlib.cache

/** What was last loaded under one key: the id the loader returned ([time]) and the entity's position. */
class ExpiryEntry(val time: Long, val position: Double?)
