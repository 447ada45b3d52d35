package com.garlano.mytunerlib.data.storage.local

import androidx.room.RoomDatabase
import com.garlano.mytunerlib.TunesDatabase
import com.garlano.mytunerlib.content.local.home.entities.HomeScreenItem
import com.garlano.mytunerlib.core.logs.ConfigChangeEvent
import com.garlano.mytunerlib.core.logs.RequestLogEntry
import com.garlano.mytunerlib.core.logs.entries.network.ConnectionInfo
import com.garlano.mytunerlib.core.logs.entries.network.SignalEvent
import com.garlano.mytunerlib.core.logs.entries.network.usage.UserActionEvent
import com.garlano.mytunerlib.dao.BaseDao
import com.garlano.mytunerlib.data.local.db.entities.traffic.TrafficItem
import com.garlano.mytunerlib.database.entities.ExceptionEntity
import com.garlano.mytunerlib.entity.db.start.StartEntity
import com.garlano.mytunerlib.events.EventSource
import com.garlano.mytunerlib.events.EventStatus
import com.garlano.mytunerlib.events.PlaybackMode
import com.garlano.mytunerlib.events.tracked.SearchEvent
import com.garlano.mytunerlib.events.tracked.TrackedEvent
import com.garlano.mytunerlib.home.data.local.CircuitItem
import com.garlano.mytunerlib.model.ConnectionState
import com.garlano.mytunerlib.model.ExceptionItem
import com.garlano.mytunerlib.model.SyncRecord
import com.garlano.mytunerlib.model.entity.RadioEntity
import com.garlano.mytunerlib.model.records.registry.RecordKey
import com.garlano.mytunerlib.model.records.registry.RecordKeys
import com.garlano.mytunerlib.network.cache.AppVersionRecord
import com.garlano.mytunerlib.types.HardwareModel
import com.garlano.mytunerlib.util.DateFormatter

/**
 * The sync client's view of the database: each kind of record is kept in one table, reached through
 * that table's DAO (a [BaseDao]); rows are turned into records and back on the way.
 */
class LocalCache(val database: TunesDatabase) {

    /** A table as the sync client uses it: nearest-in-time lookups, insert, mark synced. */
    class Table(private val dao: BaseDao<*>, private val toRecord: (ExceptionItem) -> SyncRecord, private val toRow: (SyncRecord) -> ExceptionItem) {
        fun findNearest(time: Long): SyncRecord? = dao.findNearest(time)?.let(toRecord)

        fun findNearestByOrigin(name: String, time: Long): SyncRecord? = dao.findNearestByOrigin(name, time)?.let(toRecord)

        fun insert(record: SyncRecord): Long = dao.insert(toRow(record))

        fun markSynced(ids: List<Long>): Int = dao.markSynced(ids)

        fun loadUnhandled(limit: Int): List<SyncRecord> = dao.loadUnhandled(limit).map(toRecord)
    }

    /** A table's DAO and the database it runs on, for ItemLoader's own queries. */
    class Rows<T : ExceptionItem>(val dao: BaseDao<T>, val db: RoomDatabase)

    /** The tracked events of one table, as ItemLoader loads them. */
    class Events(private val table: Table) {
        fun loadUnhandled(limit: Int): List<TrackedEvent> = table.loadUnhandled(limit).map { it as TrackedEvent }
    }

    class ChangeEvents(val table: Table)

    /** The `countries` rows behind the daily report: grouped by the repository, deleted by id once sent. */
    class Reports(val summaryDao: SummaryDao, val events: BaseDao<*>)

    class SummaryDao(val database: RoomDatabase) {
        val converters = Converters
    }

    object Converters {
        /** "3,4,5" (a GROUP_CONCAT of ids) to [3, 4, 5]; null to none. */
        fun toIdList(value: String?): List<Long> =
            value?.split(',')?.filter { it.isNotBlank() }?.map { it.trim().toLong() } ?: emptyList()
    }

    private val tables: Map<RecordKey, Table> = mapOf(
        RecordKeys.FILES to Table(database.tuneDao, { it as SyncRecord }, { it as ExceptionItem }),
        RecordKeys.STORES to Table(database.storeDao, { it as SyncRecord }, { it as ExceptionItem }),
        UserActionEvent.KEY to Table(database.trafficDao, {
            it as TrafficItem
            UserActionEvent(it.id, it.filterKey, it.genreId, EventStatus(it.model.value))
        }, {
            it as UserActionEvent
            TrafficItem(it.id, it.type, it.timestamp, it.timestamp, day(it.timestamp), false, HardwareModel(it.status.code))
        }),
        SearchEvent.KEY to Table(database.radioDao, {
            it as RadioEntity
            SearchEvent(it.id, it.filterSelectedOrigin, it.genreId, it.sleep, it.preferences, EventStatus(it.imageId.value))
        }, {
            it as SearchEvent
            RadioEntity(it.id, it.type, it.timestamp, it.source, it.query, it.timestamp, day(it.timestamp), false, HardwareModel(it.status.code))
        }),
        SignalEvent.KEY to Table(database.homeScreenDao, {
            it as HomeScreenItem
            SignalEvent(it.id, it.filterSelectedOrigin, it.genreId, it.sansSerifMedium, EventStatus(it.imageId.value))
        }, {
            it as SignalEvent
            HomeScreenItem(it.id, it.level, it.type, it.timestamp, it.timestamp, day(it.timestamp), false, HardwareModel(it.status.code))
        }),
        ConfigChangeEvent.KEY to Table(database.exceptionDao, {
            it as ExceptionEntity
            ConfigChangeEvent(it.backups, it.filterSelectedOrigin, it.genreId, it.addEventReminder,
                EventSource.of(it.imageId.value), PlaybackMode.of(it.times.value), it.id)
        }, {
            it as ConfigChangeEvent
            ExceptionEntity(it.id, it.value, it.type, it.timestamp, it.endTime, day(it.timestamp), false,
                HardwareModel(it.source.code), ConnectionState(it.mode.code))
        }),
        AppVersionRecord.KEY to Table(database.startDao, {
            it as StartEntity
            AppVersionRecord(it.id, it.addEventReminder, it.blurred.toInt())
        }, {
            it as AppVersionRecord
            StartEntity(it.id, it.versionCode.toLong(), it.timestamp, false, day(it.timestamp))
        }),
        RequestLogEntry.KEY to Table(database.circuitDao, {
            it as CircuitItem
            RequestLogEntry(it.id, it.addEventReminder, it.addEventReminder + it.problem, ConnectionInfo(it.computed == 0),
                it.teamName, it.stopped ?: "", it.addProgramReminder)
        }, {
            it as RequestLogEntry
            CircuitItem(it.id, it.endTime - it.startTime, it.startTime, it.client.code, it.error, it.endpoint, it.day ?: day(it.startTime))
        })
    )

    fun table(key: RecordKey): Table = tables[key] ?: throw IllegalArgumentException("no table keeps $key records")

    fun changeEvents(): ChangeEvents = ChangeEvents(table(ConfigChangeEvent.KEY))

    fun files() = Rows(database.tuneDao, database)

    fun stores() = Rows(database.storeDao, database)

    fun circuits() = Rows(database.circuitDao, database)

    fun providerItems(key: RecordKey) = Events(table(key))

    fun reports(): Reports = Reports(SummaryDao(database), database.countryDao)

    private fun day(time: Long): String = DateFormatter.format(time) ?: ""
}
