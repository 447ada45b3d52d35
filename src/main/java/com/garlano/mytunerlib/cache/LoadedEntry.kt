package com.garlano.mytunerlib.cache

/** What was last loaded under one key: the id the loader returned ([id]) and the entity's position. */
class LoadedEntry(val id: Long, val position: Double?)
