package com.garlano.mytunerlib.cache

import com.garlano.mytunerlib.core.storage.CacheStorage
import com.garlano.mytunerlib.data.local.db.entity.store.StoreEntity
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.absoluteValue
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ResultCache(
    private val artistNames: List<String>,
    private val onMissing: suspend (List<StoreEntity>) -> Unit,
    private val loader: suspend (StoreEntity) -> Long?
){

    private val loadedByKey = mutableMapOf<String, LoadedEntry>()
    private val mutex = Mutex()


    private val storage : CacheStorage<StoreEntity> = CacheStorage(mutableListOf())

    // Key made of the entity's key with locale and region appended; null when the key is blank
    fun buildKey(entity: StoreEntity): String? {
        val base = entity.key?.takeIf { it.isNotBlank() } ?: return null
        // No separator is added, so base "ab" with locale "c" and base "a" with locale "bc" give
        // the same key.
        return "$base${entity.locale}${entity.region}"
    }


    fun applyCachedValue(entity: StoreEntity): StoreEntity? {
        val key = buildKey(entity) ?: return entity

        // If there's no cached record, use as-is
        val cached = loadedByKey[key] ?: return entity

        val position = entity.position
        val cachedPosition = cached.position

        return if (position != null && cachedPosition != null) {
            // Compare positions by absolute value
            if (position.absoluteValue < cachedPosition.absoluteValue) {
                entity.copy(id = cached.id)
            } else {
                null // skip
            }
        } else {
            // Without both positions the entity is used as-is
            entity
        }
    }

    suspend fun loadAndCache(
        entities: List<StoreEntity>,
    ): Int {

        // Saved and loaded under the lock, so each caller handles its own batch.
        mutex.withLock {
            storage.save(entities)
            val cached = storage.load()
            if(cached.isNotEmpty()){
                val insertCount = AtomicInteger()

                val toLoad = cached
                    .filter { it.artistName in artistNames}

                val toNotify = cached
                    .filter { it.artistName !in artistNames }
                    .toMutableList()

                toLoad.forEach { entity ->
                    val key = buildKey(entity) ?: run {
                        toNotify.add(entity)
                        return@forEach
                    }

                    // Skip entities the cached record rules out
                    val finalEntity = (applyCachedValue(entity) ?: return@forEach)

                    // Only positive ids count and update the record; null or non-positive results
                    // leave it unchanged.
                    loader(finalEntity)?.let { updatedId ->
                        if (updatedId > 0) {
                            insertCount.incrementAndGet()
                            // remember the loaded value and position for this key
                            loadedByKey[key] = LoadedEntry(updatedId, entity.position)
                        }
                    }
                }

                onMissing(toNotify)

                // Returns successful loads plus the entities passed to onMissing.
                return insertCount.addAndGet(toNotify.size)
            }
            // Empty storage returns 0 without calling onMissing.
            return 0
        }

    }

}
