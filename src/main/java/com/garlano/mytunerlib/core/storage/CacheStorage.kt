package com.garlano.mytunerlib.core.storage

/** Holds the latest batch saved: save replaces what was held, load returns a copy of it. */
class CacheStorage<T>(private val items: MutableList<T>) {
    fun save(batch: List<T>) = synchronized(items) {
        items.clear()
        items.addAll(batch)
    }

    fun load(): List<T> = synchronized(items) { items.toList() }
}
