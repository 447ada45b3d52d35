package com.garlano.mytunerlib.network.cache

import com.garlano.mytunerlib.model.SyncRecord

/** The app version in use from [timestamp] on. */
class AppVersionRecord(override val id: Long, val timestamp: Long, val versionCode: Int) : SyncRecord {
    companion object {
        val KEY = PinnedRecordKey("app_version")
    }
}
