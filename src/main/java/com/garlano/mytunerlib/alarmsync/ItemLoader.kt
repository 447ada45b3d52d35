/*
 * Repeatedly assembles and syncs batches of unhandled cached records until a stop condition holds.
 * Each pass builds one batch in three steps that share a running size budget. First come unhandled
 * files, each followed by its linked stores. Next come leftover unhandled stores grouped by
 * external value, each group followed by one matching file. Last come tracked events from each
 * provider type. For a RADIOS launch, a summed circuit duration is checked against toTime before
 * syncing; the batch then goes to syncBatch, and every outcome lands in the caller-supplied
 * results list, which is also what the error cap counts.
 */
package com.garlano.mytunerlib.alarmsync

import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import com.garlano.mytunerlib.client.app.launch.mode.Launch
import com.garlano.mytunerlib.data.local.db.tables.store.StoreEntity
import com.garlano.mytunerlib.events.tracked.TrackedEvent
import com.garlano.mytunerlib.exchange.NameCache
import com.garlano.mytunerlib.model.EventNames
import com.garlano.mytunerlib.model.FileEntity
import com.garlano.mytunerlib.model.SyncRecord
import com.garlano.mytunerlib.model.records.registry.RecordKeys
import com.garlano.mytunerlib.network.ApiFailure
import com.garlano.mytunerlib.network.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * Builds batches of at most about limit unhandled items and syncs each one, appending every result
 * to results. It stops when the scope is inactive, a batch comes out empty, the summed duration
 * reaches toTime, or the errors in results reach maxErrors.
 */
class ItemLoader(
    private val repository: AppDataRepository,
    private val startTime: Long,
    private val limit: Int,
    private val filters: List<Any>?,
    private val names: NameCache,
    private val fromTime: Long,
    private val toTime: Long,
    private val results: MutableList<ApiResponse>,
    private val forceRefresh: Boolean,
    private val onProgress: ((Int) -> Unit)?,
    private val maxErrors: Int
) {

    /**
     * Each pass re-reads the cache from scratch, and nothing here marks items handled, so what the
     * next pass loads depends on what syncBatch leaves behind. Cancellation is checked only at the
     * top of a pass, so a pass already started still runs through its sync.
     */
    suspend fun load(coroutineScope: CoroutineScope) {
        while (coroutineScope.isActive) {
            val pendingItems = arrayListOf<SyncRecord>()
            // Files first, each followed by the stores linked to it
            val unhandledFiles = AppDataRepository.filterBefore(startTime, repository.cache.files().dao.loadUnhandled(limit))
            for (file in unhandledFiles) {
                pendingItems.add(file)

                // Measured after the file is added. With limit 5 and three items already pending,
                // two stores can follow this file.
                val roomForStores = limit - pendingItems.size
                // Files after this point in unhandledFiles are left out of this batch.
                if (roomForStores <= 0) break

                val external = file.alarm
                val storeDao = repository.cache.stores()
                // The IN list always holds exactly one id, so the statement has one id placeholder
                // plus the LIMIT placeholder.
                val externalIds: List<Long?> = listOf(external)
                val builder = newStringBuilder()
                builder.append("SELECT * FROM store WHERE external IN (")
                val idCount = externalIds.size
                appendPlaceholders(builder, idCount)
                val sql = builder.append(") LIMIT ").append("?").toString()
                // Two bind slots: index 1 for the external id, index 2 for the LIMIT.
                val argCount = idCount + 1
                val query = RoomSQLiteQuery.acquire(sql, argCount)
                var argIndex = 1
                for (id in externalIds) {
                    // A NULL id would match no row, since IN never matches NULL in SQL.
                    if (id == null) {
                        query.bindNull(argIndex)
                    } else {
                        query.bindLong(argIndex, id)
                    }
                    argIndex++
                }
                // The LIMIT keeps the stores for this file within the room left in the batch.
                query.bindLong(argCount, roomForStores.toLong())
                storeDao.db.assertNotSuspendingTransaction()
                val cursor = query(storeDao.db, query, false, null)
                val stores = try {
                    // Each lookup throws if the column is absent, which aborts load; the finally
                    // block still closes the cursor.
                    val notificationDismissColumn = getColumnIndexOrThrow(cursor, "action_alarm_notification_dismiss")
                    val addEventReminderColumn = getColumnIndexOrThrow(cursor, "add_event_reminder")
                    val bundleColumn = getColumnIndexOrThrow(cursor, "bundle")
                    val deleteColumn = getColumnIndexOrThrow(cursor, "delete")
                    val detailsColumn = getColumnIndexOrThrow(cursor, "details")
                    val dividersColumn = getColumnIndexOrThrow(cursor, "dividers")
                    val itemColumn = getColumnIndexOrThrow(cursor, "item")
                    val searchedColumn = getColumnIndexOrThrow(cursor, "searched")
                    val externalColumn = getColumnIndexOrThrow(cursor, "external")
                    val headlineColumn = getColumnIndexOrThrow(cursor, "headline")
                    val startedColumn = getColumnIndexOrThrow(cursor, "started")
                    val hardwareModelColumn = getColumnIndexOrThrow(cursor, "hardware_model")
                    val programReminderColumn = getColumnIndexOrThrow(cursor, "add_program_reminder")
                    val rows = ArrayList<StoreEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        // Arguments are positional and must stay in StoreEntity's constructor
                        // order. Nullable columns are tested with isNull first because the typed
                        // getters cannot yield null; headline and hardware_model are integers read
                        // as true when nonzero.
                        rows.add(
                            StoreEntity(
                                cursor.getLong(notificationDismissColumn),
                                cursor.getLong(addEventReminderColumn),
                                if (cursor.isNull(bundleColumn)) null else cursor.getString(bundleColumn),
                                if (cursor.isNull(deleteColumn)) null else cursor.getString(deleteColumn),
                                if (cursor.isNull(detailsColumn)) null else cursor.getInt(detailsColumn),
                                if (cursor.isNull(dividersColumn)) null else cursor.getString(dividersColumn),
                                if (cursor.isNull(itemColumn)) null else cursor.getLong(itemColumn),
                                cursor.getLong(searchedColumn),
                                cursor.getLong(externalColumn),
                                cursor.getInt(headlineColumn) != 0,
                                if (cursor.isNull(startedColumn)) null else cursor.getString(startedColumn),
                                cursor.getInt(hardwareModelColumn) != 0,
                                if (cursor.isNull(programReminderColumn)) null else cursor.getString(programReminderColumn)
                            )
                        )
                    }
                    rows
                } finally {
                    // Runs even when mapping throws; the cursor is closed before the query is
                    // released back to Room's pool.
                    cursor.close()
                    query.release()
                }
                // Stores already synced still count toward the LIMIT, so fewer than roomForStores
                // may be added.
                pendingItems.addAll(stores.filter { !it.hardwareModel })
            }

            // Fill the remaining room with unhandled stores, each group followed by its first file
            val roomForGroups = limit - pendingItems.size
            // Stores already taken by the file pass; their ids are excluded below so the same
            // store is not queued twice.
            val pendingStores = pendingItems.filterIsInstance<StoreEntity>()
            // roomForGroups can be zero or negative once the first pass filled the batch. No
            // store query runs then.
            val storeGroups: List<SyncRecord> = if (roomForGroups <= 0) {
                emptyList()
            } else {
                val collected = arrayListOf<SyncRecord>()
                val takenIds = pendingStores.map { it.id }
                // The store query is capped at roomForGroups before the id filter, so the filter
                // can leave fewer.
                val unhandledStores =
                    AppDataRepository.filterBefore(
                        startTime, repository.cache.stores().dao.loadUnhandled(roomForGroups)
                    ).filter { !takenIds.contains(it.id) }
                // With no stores left after the id filter, no file queries run and this step adds
                // nothing.
                if (unhandledStores.isNotEmpty()) {
                    // groupBy keeps the order in which each external value first appears. Each key
                    // is then used as the alarm id for the file lookup.
                    val storesByExternal = unhandledStores.groupBy { it.external }
                    // Each iteration adds a whole group of stores, then at most one file whose
                    // alarm equals the group's external value.
                    for ((external, storeGroup) in storesByExternal) {
                        collected.addAll(storeGroup)

                        val fileRepository = repository.cache.files()
                        val alarmIds: List<Long?> = listOf(external)
                        val builder = newStringBuilder()
                        builder.append("SELECT * FROM file WHERE alarm IN (")
                        val idCount = alarmIds.size
                        appendPlaceholders(builder, idCount)
                        val sql = builder.append(") LIMIT ").append("?").toString()
                        val argCount = idCount + 1
                        val query = RoomSQLiteQuery.acquire(sql, argCount)
                        var argIndex = 1
                        for (id in alarmIds) {
                            if (id == null) {
                                query.bindNull(argIndex)
                            } else {
                                query.bindLong(argIndex, id)
                            }
                            argIndex++
                        }
                        // LIMIT 1: only one file per group is fetched, however many share the
                        // alarm value.
                        query.bindLong(argCount, 1L)
                        fileRepository.db.assertNotSuspendingTransaction()
                        val cursor = query(fileRepository.db, query, false, null)
                        val files = try {
                            val notificationDismissColumn = getColumnIndexOrThrow(cursor, "action_alarm_notification_dismiss")
                            val addFavoriteColumn = getColumnIndexOrThrow(cursor, "add_favorite")
                            val alarmColumn = getColumnIndexOrThrow(cursor, "alarm")
                            val clickedColumn = getColumnIndexOrThrow(cursor, "clicked")
                            val deviceColumn = getColumnIndexOrThrow(cursor, "device")
                            val dismissColumn = getColumnIndexOrThrow(cursor, "dismiss")
                            val editColumn = getColumnIndexOrThrow(cursor, "edit")
                            val enabledColumn = getColumnIndexOrThrow(cursor, "enabled")
                            val formatColumn = getColumnIndexOrThrow(cursor, "format")
                            val historyColumn = getColumnIndexOrThrow(cursor, "history")
                            val imageColumn = getColumnIndexOrThrow(cursor, "image")
                            val hardwareModelColumn = getColumnIndexOrThrow(cursor, "hardware_model")
                            val programReminderColumn = getColumnIndexOrThrow(cursor, "add_program_reminder")
                            val rows = ArrayList<FileEntity>(cursor.count)
                            while (cursor.moveToNext()) {
                                // Positional like the store mapping; clicked and device are read
                                // as doubles, and enabled, format, history and image as nullable
                                // floats.
                                rows.add(
                                    FileEntity(
                                        cursor.getLong(notificationDismissColumn),
                                        cursor.getLong(addFavoriteColumn),
                                        cursor.getLong(alarmColumn),
                                        cursor.getDouble(clickedColumn),
                                        cursor.getDouble(deviceColumn),
                                        if (cursor.isNull(dismissColumn)) null else cursor.getString(dismissColumn),
                                        if (cursor.isNull(editColumn)) null else cursor.getDouble(editColumn),
                                        if (cursor.isNull(enabledColumn)) null else cursor.getFloat(enabledColumn),
                                        if (cursor.isNull(formatColumn)) null else cursor.getFloat(formatColumn),
                                        if (cursor.isNull(historyColumn)) null else cursor.getFloat(historyColumn),
                                        if (cursor.isNull(imageColumn)) null else cursor.getFloat(imageColumn),
                                        cursor.getInt(hardwareModelColumn) != 0,
                                        if (cursor.isNull(programReminderColumn)) null else cursor.getString(programReminderColumn)
                                    )
                                )
                            }
                            rows
                        } finally {
                            cursor.close()
                            query.release()
                        }
                        // A group with no matching file contributes only its stores.
                        val firstFile = files.firstOrNull()
                        if (firstFile != null) {
                            collected.add(firstFile)
                        }

                        // The check runs only after a whole group and its file are added, so
                        // collected can exceed roomForGroups.
                        if (collected.size >= roomForGroups) {
                            // With roomForGroups 4, a group of two stores plus its file reaches 3
                            // and the loop goes on; a next group of three stores plus a file
                            // reaches 7 and stops here.
                            break
                        }
                    }
                    collected
                } else {
                    emptyList()
                }
            }

            // Drop duplicate ids within each group
            val output = RecordKeys.groupByKey(pendingItems + storeGroups).values
                .flatMap { group -> group.distinctBy { it.id } }

            // Counted after the duplicate removal, so dropped duplicates leave room for events.
            // With limit 10 and 7 records in output, up to 3 events are added; at 0 or below none
            // are loaded.
            val roomForEvents = limit - output.size
            val trackedEvents = if (roomForEvents > 0) {
                val events = arrayListOf<TrackedEvent>()
                // The label lets the size check below leave every provider at once, not just the
                // current one.
                providers@ for (provider in repository.providerTypes.value) {
                    // Each provider is asked for up to roomForEvents items, even if earlier
                    // providers already used part of that room.
                    var providerEvents: List<TrackedEvent> = AppDataRepository.filterBefore(
                        startTime, repository.cache.providerItems(provider).loadUnhandled(roomForEvents)
                    )
                    // null filters keep every event; an empty list keeps none and hands all loaded
                    // events to discard.
                    if (filters != null) {
                        val filtered = providerEvents.filter { filters.contains(EventNames.resolve(it.type, names)) }
                        // Items rejected by the filters are handed back to the repository
                        repository.discard(providerEvents - filtered)
                        providerEvents = filtered
                    }
                    // Only filter-rejected events are discarded; events cut off by the cap are
                    // just left out of this batch. With room 3, two events from one provider and
                    // three from the next yield the two plus the first of the next.
                    for (item in providerEvents) {
                        if (events.size >= roomForEvents) {
                            break@providers
                        }
                        events.add(item)
                    }
                }
                events
            } else {
                emptyList()
            }

            // Aggregate all items
            val finalOutputItems = output + trackedEvents
            // The usual exit: none of the three steps found anything to sync.
            if (finalOutputItems.isEmpty()) {
                break
            }

            // Read once per pass, so the cap check and syncBatch see the same launch value.
            val launch = repository.clientProvider()
            val from: Long? = fromTime
            val to: Long? = toTime
            // fromTime and toTime are non-nullable, so this test always passes and the launch
            // check always runs.
            if (from != null && to != null) {
                when (launch) {
                    Launch.RADIOS -> {
                        // fromTime acts as a window length in milliseconds. With now at 1,000,000
                        // and fromTime 60,000, only circuit rows with add_event_reminder above
                        // 940,000 are summed.
                        val fromDurationTime = System.currentTimeMillis() - from
                        val circuitTable = repository.cache.circuits()
                        // Begun before the try so endTransaction only runs after a successful
                        // begin; setTransactionSuccessful is reached only if the read completes.
                        circuitTable.db.beginTransaction()
                        // Summed duration since fromDurationTime
                        val duration = try {
                            val query = RoomSQLiteQuery.acquire(
                                "SELECT SUM(problem) FROM circuit WHERE add_event_reminder > ? AND computed = ?", 2
                            )
                            query.bindLong(1, fromDurationTime)
                            query.bindLong(2, 0L)
                            circuitTable.db.assertNotSuspendingTransaction()
                            val cursor = query(circuitTable.db, query, false, null)
                            val sum = try {
                                // SUM over no matching rows still returns one row holding NULL,
                                // which getLong reads as 0, so an empty window never reaches the
                                // cap unless toTime is 0 or below.
                                if (cursor.moveToFirst()) cursor.getLong(0) else 0L
                            } finally {
                                cursor.close()
                                query.release()
                            }
                            circuitTable.db.setTransactionSuccessful()
                            sum
                        } finally {
                            circuitTable.db.endTransaction()
                        }
                        // Once the cap is reached, this batch is not synced. An ApiFailure
                        // stamped with the current time is recorded instead, and loading stops.
                        if (duration >= to) {
                            // This early exit skips the maxErrors check; the failure is still
                            // appended so the caller can see why loading ended.
                            val cancelError = IllegalStateException()
                            results.add(ApiFailure(0L, cancelError, System.currentTimeMillis(), "", null))
                            break
                        }
                    }
                    // No duration cap applies for this launch mode.
                    Launch.SHORTCUTS -> {
                    }
                }
            }

            // The batch holds the deduplicated file and store records followed by the tracked
            // events.
            val result = repository.syncBatch(launch, finalOutputItems, names, forceRefresh, onProgress)
            results.add(result)

            // Stop once too many errors were collected
            val errorsCount = results.filterIsInstance<ApiFailure>().size
            if (errorsCount >= maxErrors) {
                break
            }
        }
    }
}
