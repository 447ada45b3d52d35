package com.garlano.mytunerlib.model.records.registry

import com.garlano.mytunerlib.core.logs.ConfigChangeEvent
import com.garlano.mytunerlib.data.local.db.tables.store.StoreEntity
import com.garlano.mytunerlib.core.logs.RequestLogEntry
import com.garlano.mytunerlib.core.logs.entries.network.SignalEvent
import com.garlano.mytunerlib.core.logs.entries.network.usage.UserActionEvent
import com.garlano.mytunerlib.events.tracked.SearchEvent
import com.garlano.mytunerlib.model.EphemeralRecordKey
import com.garlano.mytunerlib.model.FileEntity
import com.garlano.mytunerlib.model.SyncRecord
import com.garlano.mytunerlib.network.cache.AppVersionRecord

object RecordKeys {
    /** The key of the location fixes (table `file`). */
    val FILES = RecordKey("file")

    /** The key of the nearby-scan results (table `store`). */
    val STORES = RecordKey("store")

    /** The key of the table a record is kept in; records kept in none are ephemeral. */
    fun keyOf(record: SyncRecord): RecordKey = when (record) {
        is FileEntity -> FILES
        is StoreEntity -> STORES
        is ConfigChangeEvent -> ConfigChangeEvent.KEY
        is RequestLogEntry -> RequestLogEntry.KEY
        is UserActionEvent -> UserActionEvent.KEY
        is SearchEvent -> SearchEvent.KEY
        is SignalEvent -> SignalEvent.KEY
        is AppVersionRecord -> AppVersionRecord.KEY
        else -> EphemeralRecordKey
    }

    fun groupByKey(records: List<SyncRecord>): Map<RecordKey, List<SyncRecord>> = records.groupBy(::keyOf)
}
