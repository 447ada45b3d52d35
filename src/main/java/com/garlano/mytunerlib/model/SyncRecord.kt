package com.garlano.mytunerlib.model

/** Something recorded on the device that can be synced; [id] is its row id in its table. */
interface SyncRecord {
    val id: Long
}
