package com.garlano.mytunerlib.core.storage

/** Queues the batches saved: save adds to what is held, load takes all that is held and empties it. */
class CacheStorage<T>(private val items: MutableList<T>) {
    fun save(batch: List<T>) = synchronized(items) { items.addAll(batch) }

    fun load(): List<T> = synchronized(items) { items.toList().also { items.clear() } }
}
