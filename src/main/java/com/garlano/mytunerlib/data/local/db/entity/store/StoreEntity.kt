package com.garlano.mytunerlib.data.local.db.entity.store

/** An entry to load: its id, its key with locale and region, its position and the artist it belongs to. */
data class StoreEntity(
    val id: Long,
    val key: String?,
    val locale: String?,
    val region: String?,
    val position: Double?,
    val artistName: String?
)
