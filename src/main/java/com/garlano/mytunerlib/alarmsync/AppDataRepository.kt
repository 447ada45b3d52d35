package com.garlano.mytunerlib.alarmsync

import android.content.Context
import android.os.Build
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.garlano.mytunerlib.api.SearchItem
import com.garlano.mytunerlib.client.app.launch.mode.Launch
import com.garlano.mytunerlib.data.local.db.tables.store.StoreEntity
import com.garlano.mytunerlib.network.payload.ScanItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import com.garlano.mytunerlib.api.SessionItem
import com.garlano.mytunerlib.data.settings.StationsSettings
import com.garlano.mytunerlib.data.settings.model.CitiesSettings
import com.garlano.mytunerlib.api.config.reporting.ReportingState
import com.garlano.mytunerlib.data.settings.model.group.MessageSettings
import com.garlano.mytunerlib.api.config.reporting.sections.reminders.ChannelEvent
import com.garlano.mytunerlib.data.settings.model.group.custom.CustomSettings
import com.garlano.mytunerlib.api.device.data.result.DeviceData
import com.garlano.mytunerlib.api.requests.ConfigChangeItem
import com.garlano.mytunerlib.api.requests.ConfigRequest
import com.garlano.mytunerlib.api.requests.ConnectionItem
import com.garlano.mytunerlib.api.requests.StationsRequest
import com.garlano.mytunerlib.api.requests.UserActionItem
import com.garlano.mytunerlib.compat.packages.wrapper.PackageManagers
import com.garlano.mytunerlib.core.ContentEvent
import com.garlano.mytunerlib.core.logs.ConfigChangeEvent
import com.garlano.mytunerlib.core.logs.RequestLogEntry
import com.garlano.mytunerlib.core.logs.entries.network.ConnectionEvent
import com.garlano.mytunerlib.core.logs.entries.network.ConnectionInfo
import com.garlano.mytunerlib.core.logs.entries.network.SignalEvent
import com.garlano.mytunerlib.core.logs.entries.network.usage.UserActionEvent
import com.garlano.mytunerlib.data.alarmsync.local.settings.SettingsSource
import com.garlano.mytunerlib.data.app.AppInfo
import com.garlano.mytunerlib.media.config.options.network.schedule.programming.ProgrammingSettings
import com.garlano.mytunerlib.data.storage.local.LocalCache
import com.garlano.mytunerlib.events.AutomaticSource
import com.garlano.mytunerlib.events.CastPlayback
import com.garlano.mytunerlib.events.EventSource
import com.garlano.mytunerlib.events.LocalPlayback
import com.garlano.mytunerlib.events.PlaybackMode
import com.garlano.mytunerlib.events.RemotePlayback
import com.garlano.mytunerlib.events.SessionEvent
import com.garlano.mytunerlib.events.tracked.SearchEvent
import com.garlano.mytunerlib.events.tracked.TrackedEvent
import com.garlano.mytunerlib.service.content.awards.AwardSettings
import com.garlano.mytunerlib.exchange.EventGroup
import com.garlano.mytunerlib.exchange.NameCache
import com.garlano.mytunerlib.exchange.http.ContentItem
import com.garlano.mytunerlib.exchange.http.ReportItem
import com.garlano.mytunerlib.exchange.http.dto.PlayableSource
import com.garlano.mytunerlib.exchange.http.dto.SignalItem
import com.garlano.mytunerlib.exchange.http.dto.body.SyncRequest
import com.garlano.mytunerlib.media.MediaState
import com.garlano.mytunerlib.model.AggregatedEvent
import com.garlano.mytunerlib.entity.AttributesSettings
import com.garlano.mytunerlib.model.EphemeralRecordKey
import com.garlano.mytunerlib.model.EventNames
import com.garlano.mytunerlib.model.FileEntity
import com.garlano.mytunerlib.model.RemoteConfig
import com.garlano.mytunerlib.model.SyncRecord
import com.garlano.mytunerlib.model.records.SnapshotRecord
import com.garlano.mytunerlib.model.records.SummaryRecord
import com.garlano.mytunerlib.model.records.registry.RecordKey
import com.garlano.mytunerlib.model.records.registry.RecordKeys
import com.garlano.mytunerlib.model.res.values.ConfigStrings
import com.garlano.mytunerlib.entity.calendar.CalendarsSettings
import com.garlano.mytunerlib.network.ApiFailure
import com.garlano.mytunerlib.network.ApiResponse
import com.garlano.mytunerlib.network.ApiSuccess
import com.garlano.mytunerlib.network.DeviceAttribute
import com.garlano.mytunerlib.network.Outcome
import com.garlano.mytunerlib.network.OutcomeError
import com.garlano.mytunerlib.network.OutcomeValue
import com.garlano.mytunerlib.network.UsageItem
import com.garlano.mytunerlib.network.cache.AppVersionRecord
import com.garlano.mytunerlib.network.cache.CachedResponse
import com.garlano.mytunerlib.network.cache.PinnedRecordKey
import com.garlano.mytunerlib.network.cache.results.Outcomes
import com.garlano.mytunerlib.network.payload.ConfigStatus
import com.garlano.mytunerlib.network.payload.LocationItem
import com.garlano.mytunerlib.network.payload.entries.ChannelItem
import com.garlano.mytunerlib.network.payload.entries.json.ApiRequest
import com.garlano.mytunerlib.network.payload.entries.json.JsonHelper
import com.garlano.mytunerlib.network.report.items.UsageEntry
import com.garlano.mytunerlib.player.state.PlayerSession
import com.garlano.mytunerlib.radio.PlaybackSettingsParser
import com.garlano.mytunerlib.radio.feed.catalog.items.tuning.StationState
import com.garlano.mytunerlib.radio.modes.types.CastTarget
import com.garlano.mytunerlib.radio.modes.types.LocalTarget
import com.garlano.mytunerlib.radio.modes.types.PlaybackSettings
import com.garlano.mytunerlib.radio.modes.types.RemoteTarget
import com.garlano.mytunerlib.service.ApiService
import com.garlano.mytunerlib.transport.DailyReportRequest
import com.garlano.mytunerlib.transport.payload.values.DailyReportEntry
import com.garlano.mytunerlib.transport.payload.values.ProfileRequest
import com.garlano.mytunerlib.usage.UsageEvent
import com.garlano.mytunerlib.usage.stats.app.UserProfile
import com.garlano.mytunerlib.util.DateFormatter
import com.garlano.mytunerlib.util.ErrorReporter
import com.garlano.mytunerlib.util.ParseFailedException
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The repository builds, sends and records sync, report and config requests. It looks events up in
 * the local cache and keeps the token, device id and burst value in preferences.
 */
class AppDataRepository(
    val context: Context,
    val remoteConfig: RemoteConfig,
    settings: SettingsRepository,
    val playerSession: PlayerSession,
    val anonymizeEvents: Boolean,
    val profile: UserProfile
) : SyncRepository {

    val settings: SettingsSource = settings

    /**
     * This is written from suspending calls that may run on different threads; volatile makes each
     * write visible to them all.
     */
    @Volatile
    var cachedToken: String? = null

    val apiService: ApiService by lazy { ApiService(context) }
    /**
     * This is read from remoteConfig once, on first use; a different value returned by cities
     * afterwards is not seen.
     */
    val userSettings: CitiesSettings by lazy { remoteConfig.cities }
    /**
     * It is created once per instance on first use and never persisted.
     */
    val uniqueDeviceId: String by lazy { UUID.randomUUID().toString() }
    val jsonSerializer: Gson by lazy { Gson() }
    /**
     * This is evaluated on every call, so each request gets a ConnectionInfo built at send time.
     */
    val requestClientProvider: () -> ConnectionInfo = { ConnectionInfo.from(context) }

    /** The same, as the [Launch] that ItemLoader's batches go out on. */
    val clientProvider: () -> Launch = { requestClientProvider().launch }

    /** The connection now; each read builds it afresh. */
    val connection: StateFlow<ConnectionInfo> get() = MutableStateFlow(requestClientProvider())

    /** The tables of tracked events that ItemLoader syncs after the files and stores. */
    val providerTypes: StateFlow<List<RecordKey>> =
        MutableStateFlow(listOf(UserActionEvent.KEY, SearchEvent.KEY, SignalEvent.KEY, ConfigChangeEvent.KEY))

    /**
     * This keeps only tracked events, location records and channel events whose id is at most the
     * given id, in list order. Every other record type is dropped.
     */
    fun recordsUpTo(id: Long, list: List<SyncRecord>): ArrayList<SyncRecord> =
        list.filterTo(ArrayList()) { record ->
            when (record) {
                is TrackedEvent -> record.sequenceId() <= id
                is FileEntity -> (record as SyncRecord).id <= id
                is ChannelEvent -> record.id <= id
                else -> false
            }
        }

    /**
     * settings is held as a SettingsSource but must be a SettingsRepository; otherwise each such
     * cast throws ClassCastException.
     */
    val cache: LocalCache get() = (settings as SettingsRepository).cache

    /**
     * A null name takes the row nearest to time in the key's table; otherwise only rows with that
     * name count.
     */
    fun getItem(time: Long, key: RecordKey, name: String?): SyncRecord? {
        val table = cache.table(key)
        return if (name == null) table.findNearest(time) else table.findNearestByOrigin(name, time)
    }

    /**
     * This is null when no version record exists before that time.
     */
    fun getVersionCode(time: Long): Int? =
        (getItem(time, AppVersionRecord.KEY, null) as AppVersionRecord?)?.versionCode

    override suspend fun syncRecords(
        maxRecordId: Long,
        batchSize: Int,
        timeoutMillis: Long,
        maxAttempts: Int,
        retryDelayMillis: Long,
        intervalMillis: Long,
        records: ArrayList<SyncRecord>,
        transform: (List<EventGroup>) -> Set<String>
    ): List<ApiResponse> {
        val results = mutableListOf<ApiResponse>()
        // Batches are sent only after this request succeeds; otherwise its single failure is the
        // whole result.
        val response = apiService.execute(StationsRequest())
        if (response is ApiSuccess) {
            val names = NameCache()
            // On timeout the loop is cancelled mid-batch or mid-delay, and the failures gathered
            // so far are still returned.
            withTimeoutOrNull(timeoutMillis) {
                // Sends the records in batches, keeping failed responses and retrying after a pause
                var pending: List<SyncRecord> = recordsUpTo(maxRecordId, records)
                var attempts = 0
                // The loop stops when every pending record is sent, when maxAttempts failures have
                // been counted, or when the timeout cancels it. Successful batches never reset the
                // failure count. With batchSize 2 and five records, batches of 2, 2 and 1 are
                // sent, and a failed batch is retried from the same head.
                while (pending.isNotEmpty() && attempts < maxAttempts) {
                    // coerceAtLeast(1) keeps a zero or negative batchSize from taking an empty
                    // batch, which would never shrink pending and would loop until the timeout.
                    val batch = pending.take(batchSize.coerceAtLeast(1))
                    val result = syncBatch(requestClientProvider(), batch, names, anonymizeEvents, transform)
                    if (result is ApiSuccess) {
                        pending = pending.drop(batch.size)
                        delay(intervalMillis)
                    } else {
                        // Only failures are collected. An empty list does not prove everything was
                        // sent, because an early timeout or no matching records also leave it
                        // empty.
                        results.add(result)
                        attempts++
                        delay(retryDelayMillis)
                    }
                }
            }
        } else {
            results.add(response)
        }
        return results
    }

    suspend fun getAuthToken(maxAgeMillis: Long): String? {
        // A token held in memory is returned without any age check; maxAgeMillis applies only to
        // the stored copy.
        cachedToken?.let { return it }
        val prefs = (settings as SettingsRepository).preferences
        val timeKey = prefs.tokenTimeKey
        // Long.MAX_VALUE marks "no time stored", and a missing time makes the stored token count
        // as stale.
        val rawValue = prefs.sharedPreferences.getLong(timeKey, Long.MAX_VALUE)
        val timestamp: Long? = if (rawValue == Long.MAX_VALUE) null else rawValue
        val ageMs: Long? = timestamp?.let { System.currentTimeMillis() - it }
        val tokenKey = prefs.tokenKey()
        var token = prefs.sharedPreferences.getString(tokenKey, null)
        // Example: a token stored at 1,000 ms, read at 5,000 ms, has an ageMs of 4,000 and is
        // reused when maxAgeMillis is 4,000 or more. A clock set back gives a negative ageMs,
        // which also passes.
        if (token != null && ageMs != null && ageMs <= maxAgeMillis) {
            cachedToken = token
            return token
        }
        // The advertising id lookup blocks, so it runs on the IO dispatcher and is interrupted
        // once the limit in milliseconds passes. Any exception or a timeout yields null.
        token = withTimeoutOrNull(2027L) {
            runInterruptible(Dispatchers.IO) {
                try {
                    AdvertisingIdClient.getAdvertisingIdInfo(context).id
                } catch (e: Exception) {
                    null
                }
            }
        }
        // The token and its time are committed in two separate synchronous writes. Nothing is
        // written when no id was obtained, so the previously stored pair stays.
        if (token != null) {
            prefs.sharedPreferences.edit().putString(prefs.tokenKey(), token).commit()
            val now = System.currentTimeMillis()
            prefs.sharedPreferences.edit().putLong(timeKey, now).commit()
        }
        if (token != null) {
            cachedToken = token
        }
        // Null means no cached, stored or freshly read id was available.
        return token
    }

    override suspend fun sendRequest(client: ConnectionInfo, request: ApiRequest): ApiResponse {
        val response = apiService.execute(request)

        // Only sync requests leave a row in the request log, with the day taken from the
        // response's end time.
        if (request is SyncRequest) {
            val startTime = response.startTime
            val endTime = response.endTime
            // errorMsg is null on success, and empty rather than null for a failure whose error
            // has no message.
            val errorMsg = if (response is ApiFailure) response.error.message ?: "" else null
            val endpoint = response.endpoint
            val day = DateFormatter.format(endTime)
            val logEntry = RequestLogEntry(
                0L, startTime, endTime, client, errorMsg, endpoint, day
            )
            cache.table(RequestLogEntry.KEY).insert(logEntry)
        }

        // Every response goes through parseConfigStatus, so a success body that is not a JSON
        // object makes this call throw instead of returning the response.
        val status = parseConfigStatus(response)
        // Config requests are left out here because buildPreviousRadio and buildPurchaseFailed
        // build events from their answer themselves.
        if (request !is ConfigRequest && status != null) {
            val value = status.value
            if (value != null) {
                val changed = status.changed
                if (changed != null) {
                    val now = System.currentTimeMillis()
                    // A changed value of true maps to "purchase_failed" and false maps to
                    // "previous_radio". A missing changed or value records nothing.
                    val lookupName = if (changed) "purchase_failed" else "previous_radio"
                    val lastEvent = cache.changeEvents().table.findNearestByOrigin(lookupName, now) as ConfigChangeEvent?
                    // The same change is not recorded twice within this interval
                    if (lastEvent != null && System.currentTimeMillis() - lastEvent.timestamp <= 136352L) {
                        // Skipping the duplicate still returns the unchanged response; only the
                        // event is dropped.
                        return response
                    }
                    val eventName = if (changed) "purchase_failed" else "previous_radio"
                    val createdAt = System.currentTimeMillis()
                    val source = AutomaticSource
                    val stationOutcome = playerSession.stationState
                    val station = if (stationOutcome != null) Outcomes.valueOrNull(stationOutcome) as StationState? else null
                    val playable = station?.playable
                    val mode: PlaybackMode
                    // The mode comes from the current station's playable source when station
                    // state, station and playable are all present. Otherwise it comes from the
                    // media state, and failing that it is LocalPlayback.
                    if (stationOutcome != null && station != null && playable != null) {
                        val current = (playable.source as PlayableSource).playbackMode()
                        // Mapping the mode to a target and back gives the same mode for the three
                        // known values. Any other value throws NoWhenBranchMatchedException.
                        val target = when (current) {
                            LocalPlayback -> LocalTarget
                            RemotePlayback -> RemoteTarget
                            CastPlayback -> CastTarget
                            else -> throw NoWhenBranchMatchedException()
                        }
                        mode = when (target) {
                            LocalTarget -> LocalPlayback
                            RemoteTarget -> RemotePlayback
                            CastTarget -> CastPlayback
                            else -> throw NoWhenBranchMatchedException()
                        }
                    } else {
                        val mediaOutcome = playerSession.mediaState
                        val media = if (mediaOutcome != null) Outcomes.valueOrNull(mediaOutcome) as MediaState? else null
                        mode = if (mediaOutcome != null && media != null) {
                            media.player.item.source().playbackMode()
                        } else {
                            LocalPlayback
                        }
                    }

                    // createdAt fills both timestamps, unlike buildPreviousRadio, whose two times
                    // bracket the network call.
                    val event = ConfigChangeEvent(value, eventName, createdAt, createdAt, source, mode)
                    cache.table(ConfigChangeEvent.KEY).insert(event)
                }
            }
        }
        return response
    }

    override suspend fun sendDailyReport(time: Long): ApiResponse {
        val reports = cache.reports()
        val day = DateFormatter.format(time)
        // The group limit for the report query comes from the cities settings read on first use.
        val limit = userSettings.queryLimit
        val dao = reports.summaryDao
        // Rows of the given day are grouped. Each group yields the count and a comma-joined list
        // of action_alarm_notification_dismiss, plus the min and max of add_event_reminder. At
        // most limit groups are returned. Slot 1 is the day and slot 2 is the limit.
        val query = RoomSQLiteQuery.acquire(
            "\n        SELECT COUNT(action_alarm_notification_dismiss) AS command_stream,\n                GROUP_CONCAT(action_alarm_notification_dismiss, ',') AS alarm_iv,\n                MIN(add_event_reminder) AS connecting,\n                MAX(add_event_reminder) AS country_code,\n                *\n        FROM countries WHERE add_program_reminder = ? GROUP BY add_program_reminder, rate_yes, artist_display_name, extra_calendar_id\n        LIMIT ?\n        ",
            2
        )
        // A null day binds SQL NULL, and "= NULL" matches no row, so the query returns nothing and
        // the method ends in the empty-ids failure below.
        if (day == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, day)
        }
        query.bindLong(2, limit.toLong())
        // This is Room's check that this blocking query does not run inside a suspending
        // transaction.
        dao.database.assertNotSuspendingTransaction()
        val cursor = query(dao.database, query, false, null)
        val events = try {
            val commandStreamIndex = getColumnIndexOrThrow(cursor, "command_stream")
            val alarmIvIndex = getColumnIndexOrThrow(cursor, "alarm_iv")
            val connectingIndex = getColumnIndexOrThrow(cursor, "connecting")
            val countryCodeIndex = getColumnIndexOrThrow(cursor, "country_code")
            val actionAlarmNotificationDismissIndex =
                getColumnIndexOrThrow(cursor, "action_alarm_notification_dismiss")
            val customRadiosIndex = getColumnIndexOrThrow(cursor, "custom_radios")
            val artistDisplayNameIndex = getColumnIndexOrThrow(cursor, "artist_display_name")
            val extraCalendarIdIndex = getColumnIndexOrThrow(cursor, "extra_calendar_id")
            val errorDescriptionIndex = getColumnIndexOrThrow(cursor, "error_description")
            val alarmStartIndex = getColumnIndexOrThrow(cursor, "alarm_start")
            val artistArtworkIndex = getColumnIndexOrThrow(cursor, "artist_artwork")
            val teamNameIndex = getColumnIndexOrThrow(cursor, "team_name")
            val artistNameIndex = getColumnIndexOrThrow(cursor, "artist_name")
            val countryPreferencesIndex = getColumnIndexOrThrow(cursor, "country_preferences")
            val countryStationIndex = getColumnIndexOrThrow(cursor, "country_station")
            val countryTypeIndex = getColumnIndexOrThrow(cursor, "country_type")
            val addProgramReminderIndex = getColumnIndexOrThrow(cursor, "add_program_reminder")
            val rateYesIndex = getColumnIndexOrThrow(cursor, "rate_yes")
            val result = ArrayList<AggregatedEvent>(cursor.count)
            while (cursor.moveToNext()) {
                val commandStream = cursor.getInt(commandStreamIndex)
                val alarmIvValue = if (cursor.isNull(alarmIvIndex)) null else cursor.getString(alarmIvIndex)
                // These are the ids grouped into this row; they are what gets deleted after a
                // successful upload.
                val alarmIv = dao.converters.toIdList(alarmIvValue)
                val connecting = cursor.getLong(connectingIndex)
                val countryCode = cursor.getLong(countryCodeIndex)
                val actionAlarmNotificationDismiss = cursor.getLong(actionAlarmNotificationDismissIndex)
                val customRadios = if (cursor.isNull(customRadiosIndex)) null else cursor.getString(customRadiosIndex)
                val artistDisplayName =
                    if (cursor.isNull(artistDisplayNameIndex)) null else cursor.getString(artistDisplayNameIndex)
                val extraCalendarId =
                    if (cursor.isNull(extraCalendarIdIndex)) null else cursor.getString(extraCalendarIdIndex)
                val errorDescription =
                    if (cursor.isNull(errorDescriptionIndex)) null else cursor.getString(errorDescriptionIndex)
                val alarmStart = if (cursor.isNull(alarmStartIndex)) null else cursor.getString(alarmStartIndex)
                val artistArtwork =
                    if (cursor.isNull(artistArtworkIndex)) null else cursor.getString(artistArtworkIndex)
                val teamName = if (cursor.isNull(teamNameIndex)) null else cursor.getString(teamNameIndex)
                val artistName = cursor.getInt(artistNameIndex)
                val countryPreferences =
                    if (cursor.isNull(countryPreferencesIndex)) null else cursor.getString(countryPreferencesIndex)
                val countryStation = cursor.getInt(countryStationIndex) != 0
                val countryType = cursor.getInt(countryTypeIndex) != 0
                val addProgramReminder =
                    if (cursor.isNull(addProgramReminderIndex)) null else cursor.getString(addProgramReminderIndex)
                val rateYes = if (cursor.isNull(rateYesIndex)) null else cursor.getString(rateYesIndex)
                result.add(
                    AggregatedEvent(
                        actionAlarmNotificationDismiss, alarmIv, artistDisplayName, alarmStart, artistArtwork,
                        artistName, addProgramReminder, commandStream, connecting, countryCode, countryPreferences,
                        countryStation, countryType, customRadios, errorDescription, extraCalendarId, rateYes,
                        teamName
                    )
                )
            }
            result
        } finally {
            cursor.close()
            query.release()
        }

        val ids = ArrayList<Long>()
        for (event in events) {
            ids.addAll(event.alarmIv)
        }
        // With nothing to report, a failure carrying IllegalArgumentException is returned and no
        // request is sent.
        if (ids.isEmpty()) {
            val e = IllegalArgumentException()
            return ApiFailure(0L, e, System.currentTimeMillis(), "", null)
        }

        // The device id is created once and kept in the preferences
        val store = settings as SettingsRepository
        // This is double-checked: the lock is taken only while the field is unset, and the field
        // is read again inside the lock so two callers cannot both generate an id. The new id is
        // committed to preferences before the field is set.
        var deviceId = store.deviceId
        if (deviceId == null) {
            synchronized(store.deviceIdLock) {
                deviceId = store.deviceId
                if (deviceId == null) {
                    val prefs = store.preferences
                    val key = prefs.deviceIdKey
                    deviceId = prefs.sharedPreferences.getString(key, null)
                    if (deviceId == null) {
                        deviceId = UUID.randomUUID().toString()
                        prefs.sharedPreferences.edit().putString(key, deviceId).commit()
                    }
                    store.deviceId = deviceId
                }
            }
        }

        val names = NameCache()
        val model = Build.MODEL
        val manufacturer = Build.MANUFACTURER
        val entries = events.map {
            DailyReportEntry(
                it.artistDisplayName,
                it.alarmStart,
                it.artistArtwork,
                it.artistName,
                it.addProgramReminder,
                it.commandStream,
                it.connecting,
                it.countryCode,
                it.countryPreferences,
                it.countryStation,
                it.countryType,
                deviceId,
                it.errorDescription,
                it.extraCalendarId,
                it.rateYes,
                it.teamName,
                manufacturer,
                model
            )
        }
        val request = DailyReportRequest(entries, names)
        val client = requestClientProvider()
        val result = sendRequest(client, request)
        // Rows are removed only on success. After a failure they stay and are sent again on the
        // next call.
        if (result is ApiSuccess) {
            cache.reports().events.deleteByIds(ids)
        }
        return result
    }

    override fun parseConfigStatus(response: ApiResponse): ConfigStatus? {
        return when (response) {
            is ApiSuccess -> response.body?.let {
                // Parsing throws when the body is not a JSON object, and absent fields become null
                // in ConfigStatus. A success with a null body gives null.
                val json = JsonParser.parseString(it).asJsonObject
                ConfigStatus(
                    JsonHelper.optElement(json, "favorites_edit_progress_bar")?.asString,
                    JsonHelper.optElement(json, "favorite_changed")?.asBoolean
                )
            }
            is ApiFailure -> null
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override suspend fun buildPreviousRadio(source: EventSource, mode: PlaybackMode): ConfigChangeEvent? {
        val requestedAt = System.currentTimeMillis()
        // requestedAt is taken before the config request and the second time after it, so the two
        // times bracket the network call.
        val status = fetchConfig()
        // An event is built only when changed is false and value is non-null. A missing changed
        // yields null.
        return status?.changed?.takeIf { !it }?.let { status?.value }?.let { value ->
            ConfigChangeEvent(value, "previous_radio", requestedAt, System.currentTimeMillis(), source, mode)
        }
    }

    override suspend fun fetchConfig(): ConfigStatus? {
        val result = sendRequest(requestClientProvider(), ConfigRequest)
        return parseConfigStatus(result)
    }

    suspend fun fetchDeviceAttributes(): List<DeviceAttribute> {
        val source = (settings as SettingsRepository).deviceDataSource
        val outcome = source.load()
        val value = when (outcome) {
            is OutcomeError -> null
            is OutcomeValue -> outcome.value
            else -> throw NoWhenBranchMatchedException()
        }
        val data = value as DeviceData?
        return listOfNotNull(if (data != null) DeviceAttribute(data.key(), data.value()) else null)
    }

    /** Events the filters reject are marked handled unsent, so no later batch loads them again. */
    fun discard(items: List<TrackedEvent>) = markSynced(items)

    /**
     * ItemLoader's batch, sent like any other on the connection [launch] names and under
     * [anonymizeEvents], as syncRecords sends: on success its rows are marked synced and
     * onProgress gets how many were sent. ItemLoader's [forceRefresh] changes nothing here.
     */
    suspend fun syncBatch(
        launch: Launch,
        items: List<SyncRecord>,
        names: NameCache,
        forceRefresh: Boolean,
        onProgress: ((Int) -> Unit)?
    ): ApiResponse = syncBatch(ConnectionInfo(launch == Launch.RADIOS), items, names, anonymizeEvents) {
        onProgress?.invoke(items.size)
        emptySet()
    }

    suspend fun syncBatch(
        client: ConnectionInfo,
        records: List<SyncRecord>,
        names: NameCache,
        anonymize: Boolean,
        transform: (List<EventGroup>) -> Set<String>
    ): ApiResponse {
        val request = buildSyncRequest(records, names, anonymize)
        // No request is sent without device attributes; the caller gets a failure holding
        // IllegalArgumentException.
        if (request == null) {
            val e = IllegalArgumentException()
            return ApiFailure(0L, e, System.currentTimeMillis(), "", null)
        }
        val result = sendRequest(client, request)
        val response = when (result) {
            is ApiFailure -> {
                ErrorReporter.report(result.error)
                result
            }
            is ApiSuccess -> {
                // On success, the response is rebuilt with the keys that transform returns for the
                // sent groups. Every other field is copied as received.
                val keys = transform(request.groups)
                val success = ApiSuccess(
                    result.body,
                    result.sentAt,
                    result.receivedAt,
                    result.url,
                    result.latency,
                    keys
                )
                // Records are marked synced only after a success, so a failed batch stays unsynced
                // and is sent again.
                markSynced(records)
                val body = result.body
                val burstChanged: Long? = if (body != null) {
                    val element = JsonParser.parseString(body)
                    val key = ConfigStrings.valueOrDefault("burst_changed", "")
                    if (element is JsonObject && element.has(key)) {
                        val value = element.get(key)
                        // burst_changed is stored only when present as a number. A non-numeric
                        // value or a non-object body leaves the stored value unchanged, and a
                        // malformed body makes parseString throw.
                        if (value is JsonPrimitive && value.isNumber) value.asLong else null
                    } else {
                        null
                    }
                } else {
                    null
                }
                burstChanged?.let { burst ->
                    val prefs = (settings as SettingsRepository).preferences
                    val key = prefs.burstKey
                    prefs.sharedPreferences.edit().putLong(key, burst).commit()
                }
                success
            }
            else -> throw NoWhenBranchMatchedException()
        }
        return response
    }

    override suspend fun fetchPlaybackEvents(): Outcome {
        val endpoints = apiService.endpoints
        val deviceType = EventNames.resolve("device_type", endpoints.nameCache)
        val response = endpoints.request(
            ConfigStrings.value("app_playback_events"),
            "app_playback_events",
            "",
            deviceType,
            emptyMap(),
            null
        )
        // A failure becomes OutcomeError with its error, and an unparseable or empty body becomes
        // OutcomeError(ParseFailedException).
        return if (response is ApiFailure) OutcomeError(response.error)
        else if (response is ApiSuccess) {
            val data = response.body
            val supported = if (data != null) PlaybackSettingsParser.parse(data) else null
            if (supported != null) {
                // fetchedAt is the local time of parsing, not a value sent by the server.
                val fetchedAt = System.currentTimeMillis()
                OutcomeValue(
                    PlaybackSettings(
                        supported.enabled, supported.intervalMillis, supported.batchSize,
                        supported.samplingRate, supported.minDuration, supported.maxDuration,
                        supported.initialDelay, supported.retryDelay, supported.timeout,
                        supported.maxAge, fetchedAt
                    )
                )
            } else OutcomeError(ParseFailedException())
        }
        else throw NoWhenBranchMatchedException()
    }

    override suspend fun fetchUserProfile(
        profile: UserProfile
    ): RemoteConfig? {
        val client = requestClientProvider()
        val sectionName = ConfigStrings.value("saw_musics_page")
        val tokenName = ConfigStrings.value("device_token")
        // A failure and a success without a body both give null.
        val response = sendRequest(client, ProfileRequest(sectionName, tokenName))
        when (response) {
            is ApiSuccess -> {
                val body = response.body ?: return null
                var version = ""
                try {
                    val packageManager = context.packageManager
                    if (packageManager != null) {
                        val info = PackageManagers.getPackageInfo(packageManager, context.packageName, 0)
                        info?.versionName?.let { versionName -> version = versionName }
                    }
                } catch (e: Exception) {
                    // The version name stays empty when it cannot be read
                }
                val packageName = context.packageName
                val appInfo = AppInfo(version, packageName)
                val json = JsonParser.parseString(body).asJsonObject
                // This timestamp is taken after the response arrives and before any section is
                // parsed.
                val currentTimeInMillis = System.currentTimeMillis()
                // Each section falls back to an all-null instance when absent, so RemoteConfig
                // always receives every section. A section that is present but not an object makes
                // asJsonObject throw.
                val stations = JsonHelper.optElement(json, "stations")?.asJsonObject?.let {
                    StationsSettings(
                        JsonHelper.optElement(it, "favorites_timestamp")?.asBoolean
                    )
                } ?: StationsSettings(null)
                val calendars = JsonHelper.optElement(json, "calendars")?.asJsonObject?.let {
                    CalendarsSettings(
                        JsonHelper.optElement(it, "favorites_timestamp")?.asBoolean,
                        JsonHelper.optElement(it, "error")?.asInt,
                        JsonHelper.optElement(it, "preference")?.asString,
                        JsonHelper.optElement(it, "player")?.asLong
                    )
                } ?: CalendarsSettings(null, null, null, null)
                val attributes = JsonHelper.optElement(json, "attributes")?.asJsonObject?.let {
                    val favorites = JsonHelper.optElement(it, "favorites_timestamp")?.asBoolean
                    AttributesSettings(
                        favorites,
                        JsonHelper.optElement(it, "player")?.asLong,
                        JsonHelper.optElement(it, "terms")?.asBoolean,
                        JsonHelper.optElement(it, "action")?.asLong,
                        JsonHelper.optElement(it, "counter")?.asLong,
                        JsonHelper.optElement(it, "duration")?.asLong,
                        JsonHelper.optElement(it, "favorite")?.asFloat,
                        JsonHelper.optElement(it, "genre")?.asInt,
                        JsonHelper.optElement(it, "medium")?.asLong,
                        JsonHelper.optElement(it, "network")?.asLong,
                        JsonHelper.optElement(it, "notify")?.asInt,
                        JsonHelper.optElement(it, "playable")?.asLong,
                        JsonHelper.optElement(it, "search")?.asLong,
                        JsonHelper.optElement(it, "subscription")?.asFloat,
                        JsonHelper.optElement(it, "added_tracks")?.asLong,
                        JsonHelper.optElement(it, "auto_reverse")?.asFloat,
                        JsonHelper.optElement(it, "home_entertainment")?.asLong,
                        JsonHelper.optElement(it, "play_by_play")?.asInt,
                        JsonHelper.optElement(it, "tango")?.asBoolean,
                        JsonHelper.optElement(it, "audio_codec")?.asLong,
                        JsonHelper.optElement(it, "national_sources")?.asLong,
                        JsonHelper.optElement(it, "tempo")?.asInt,
                        JsonHelper.optElement(it, "true_crime")?.asLong
                    )
                } ?: AttributesSettings(
                    null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null
                )
                val cities = JsonHelper.optElement(json, "cities")?.asJsonObject?.let {
                    CitiesSettings(
                        JsonHelper.optElement(it, "favorites_timestamp")?.asBoolean,
                        JsonHelper.optElement(it, "birth")?.asLong,
                        JsonHelper.optElement(it, "failed")?.asLong,
                        JsonHelper.optElement(it, "filter")?.asLong,
                        JsonHelper.optElement(it, "birth_city")?.asInt,
                        JsonHelper.optElement(it, "next")?.asLong,
                        JsonHelper.optElement(it, "operations")?.asLong,
                        JsonHelper.optElement(it, "prev")?.asLong,
                        JsonHelper.optElement(it, "startup")?.asInt,
                        JsonHelper.optElement(it, "saw_radios_page")?.asString,
                        packageName
                    )
                } ?: CitiesSettings(
                    null, null, null, null, null, null, null,
                    null, null, null, packageName
                )
                val custom = JsonHelper.optElement(json, "custom")?.asJsonObject?.let {
                    val favorites = JsonHelper.optElement(it, "favorites_timestamp")?.asBoolean
                    val description = JsonHelper.optElement(it, "description")?.asBoolean
                    val episodesCount = JsonHelper.optElement(it, "episodes")?.asLong
                    val episodesFlag = JsonHelper.optElement(it, "teams")?.asBoolean
                    val extra = JsonHelper.optElement(it, "extra")?.asLong
                    val indicator = JsonHelper.optElement(it, "indicator")?.asLong
                    val locale = JsonHelper.optElement(it, "locale")?.asInt
                    val music = JsonHelper.optElement(it, "music")?.asLong
                    val operation = JsonHelper.optElement(it, "operation")?.asInt
                    val origin = JsonHelper.optElement(it, "origin")?.asFloat
                    val screen = JsonHelper.optElement(it, "screen")?.asLong
                    CustomSettings(
                        favorites,
                        description,
                        episodesCount,
                        episodesFlag,
                        extra,
                        JsonHelper.optElement(it, "toggled")?.asLong,
                        indicator,
                        locale,
                        music,
                        operation,
                        origin,
                        screen,
                        JsonHelper.optElement(it, "user")?.asString,
                        JsonHelper.optElement(it, "orchestral")?.asLong
                    )
                } ?: CustomSettings(
                    null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null
                )
                val message = JsonHelper.optElement(json, "message")?.asJsonObject?.let {
                    MessageSettings(
                        JsonHelper.optElement(it, "favorites_timestamp")?.asBoolean,
                        JsonHelper.optElement(it, "disconnected")?.asLong,
                        JsonHelper.optElement(it, "reminder")?.asLong
                    )
                } ?: MessageSettings(null, null, null)
                val programming = JsonHelper.optElement(json, "programming")?.asJsonObject?.let {
                    val favorites = JsonHelper.optElement(it, "favorites_timestamp")?.asBoolean
                    val prevSport = JsonHelper.optElement(it, "prev_sport")?.asBoolean
                    ProgrammingSettings(
                        favorites,
                        JsonHelper.optElement(it, "global")?.asLong,
                        prevSport,
                        JsonHelper.optElement(it, "model")?.asInt,
                        JsonHelper.optElement(it, "sports")?.asLong,
                        JsonHelper.optElement(it, "summary")?.asBoolean,
                        JsonHelper.optElement(it, "fulfilled")?.asBoolean
                    )
                } ?: ProgrammingSettings(null, null, null, null, null, null, null)
                val award = JsonHelper.optElement(json, "award")?.asJsonObject?.let {
                    val favorites = JsonHelper.optElement(it, "favorites_timestamp")?.asBoolean
                    val solutions = JsonHelper.optElement(it, "solutions")?.asLong
                    val suite = JsonHelper.optElement(it, "suite")?.asBoolean
                    val backupFrequency = JsonHelper.optElement(it, "backup_frequency")?.asLong
                    val contraption = JsonHelper.optElement(it, "contraption")?.asLong
                    val coordinate = JsonHelper.optElement(it, "coordinate")?.asLong
                    val encoding = JsonHelper.optElement(it, "encoding")?.asLong
                    val eventType = JsonHelper.optElement(it, "event_type")?.asLong
                    val junkFiles = JsonHelper.optElement(it, "junk_files")?.asLong
                    val miles = JsonHelper.optElement(it, "miles")?.asLong
                    val performance = JsonHelper.optElement(it, "performance")?.asLong
                    val queries = JsonHelper.optElement(it, "queries")?.asLong
                    val reception = JsonHelper.optElement(it, "reception")?.asLong
                    val truncation = JsonHelper.optElement(it, "truncation")?.asLong
                    val transition = JsonHelper.optElement(it, "transition")?.asLong
                    val target = JsonHelper.optElement(it, "target")?.asLong
                    AwardSettings(
                        favorites,
                        solutions,
                        suite,
                        backupFrequency,
                        contraption,
                        coordinate,
                        encoding,
                        eventType,
                        junkFiles,
                        miles,
                        performance,
                        queries,
                        reception,
                        target,
                        transition,
                        truncation,
                        JsonHelper.optElement(it, "sound_analysis")?.asLong
                    )
                } ?: AwardSettings(
                    null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null,
                    null, null, null
                )
                return RemoteConfig(
                    currentTimeInMillis, appInfo, stations, calendars, cities,
                    attributes, custom, programming, message, award, profile
                )
            }
            is ApiFailure -> return null
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override suspend fun buildSyncRequest(
        records: List<SyncRecord>,
        names: NameCache,
        anonymize: Boolean
    ): SyncRequest? {
        val attributes = fetchDeviceAttributes()
        // Without device attributes no request is built, and syncBatch reports this as a failure.
        if (attributes.isEmpty()) return null
        val items = ArrayList<ReportItem>()
        for (item in records) {
            val record: ReportItem? = when (item) {
                is FileEntity -> {
                    val playerGroup = listOf("player_detail", "played_radio")
                    val controlGroup = listOf("playing_in_background", "player_controls")
                    val allGroups = playerGroup + controlGroup
                    val matches = ArrayList<UserActionEvent>()
                    for (detail in allGroups) {
                        // For each of the four action names, the event nearest to the
                        // location's time is looked up. findClosest then picks the nearest one in
                        // time. On a tie the earlier name in allGroups wins, so player names beat
                        // control names.
                        val match = getItem(item.alarm, UserActionEvent.KEY, detail) as UserActionEvent?
                        if (match != null) {
                            matches.add(match)
                        }
                    }
                    val closest = findClosest(item.alarm, matches)
                    // Only a closest control action marks the playback as not started from the player
                    val isPlayer = closest == null || playerGroup.contains(closest.eventName()) ||
                        !controlGroup.contains(closest.eventName())
                    val searchKey = SearchEvent.KEY
                    val searchCandidates = listOfNotNull<TrackedEvent>(
                        getItem(item.alarm, searchKey, null) as SearchEvent?,
                        getItem(item.alarm, UserActionEvent.KEY, "play_from_search") as UserActionEvent?
                    )
                    // On a tie the SearchEvent wins over play_from_search because it comes first
                    // in the list.
                    val closestSearch = findClosest(item.alarm, searchCandidates)
                    // play_from_search resolves to the "error_code" name and a plain search to
                    // "episode_id". With no search nearby, origin stays null.
                    val origin = if (closestSearch != null) {
                        if (closestSearch.eventName() == "play_from_search") {
                            EventNames.resolve("error_code", names)
                        } else if (closestSearch !is SearchEvent) {
                            null
                        } else {
                            EventNames.resolve("episode_id", names)
                        }
                    } else {
                        null
                    }
                    val changeKey = ConfigChangeEvent.KEY
                    val previousRadio = getItem(item.alarm, changeKey, "previous_radio") as ConfigChangeEvent?
                    val purchaseFailed = getItem(item.alarm, changeKey, "purchase_failed") as ConfigChangeEvent?
                    val search = getItem(item.alarm, searchKey, null) as SearchEvent?
                    val signal = getItem(item.alarm, SignalEvent.KEY, null) as SignalEvent?
                    val signalLevel = signal?.level
                    val versionCode = getVersionCode(item.alarm)
                    val type = EventNames.resolve("remote_done", names)
                    LocationItem(
                        type,
                        item.alarm,
                        item.clicked,
                        item.device,
                        item.dismiss,
                        item.edit,
                        item.enabled,
                        item.format,
                        item.history,
                        item.image,
                        origin,
                        signalLevel,
                        isPlayer,
                        previousRadio?.value,
                        previousRadio?.timestamp,
                        purchaseFailed?.value,
                        purchaseFailed?.timestamp,
                        search?.source,
                        if (anonymize || search == null) null else search.query,
                        search?.timestamp,
                        versionCode
                    )
                }
                is ChannelEvent -> {
                    val versionCode = getVersionCode(item.timestamp)
                    val type = EventNames.resolve("reminders_channel", names)
                    // Under anonymize, only "country_changed" content is dropped; other channel
                    // types keep their content.
                    val content = if (anonymize && item.type == "country_changed") null else item.content
                    val title = item.title
                    val index = item.index
                    val action = EventNames.resolve(item.type, names)
                    ChannelItem(
                        type, content, title, index, item.timestamp, item.endTimestamp,
                        item.enabled, item.details, action, versionCode
                    )
                }
                is ContentEvent -> {
                    val versionCode = getVersionCode(item.timestamp)
                    val type = EventNames.resolve(item.type, names)
                    ContentItem(
                        type, item.timestamp, item.contentId, item.duration, item.position,
                        item.total, item.title, item.subtitle, item.origin.code, versionCode
                    )
                }
                is ConfigChangeEvent -> {
                    val versionCode = getVersionCode(item.timestamp)
                    val type = EventNames.resolve(item.type, names)
                    ConfigChangeItem(type, item.timestamp, item.value, item.source.code, item.mode.code, versionCode)
                }
                is ConnectionEvent -> {
                    val versionCode = getVersionCode(item.timestamp)
                    val type = EventNames.resolve(item.type, names)
                    ConnectionItem(
                        type, item.timestamp, item.networkType, item.carrier,
                        item.status.code, item.details, versionCode
                    )
                }
                is UserActionEvent -> {
                    val versionCode = getVersionCode(item.timestamp)
                    val type = EventNames.resolve(item.type, names)
                    UserActionItem(type, item.timestamp, item.status.code, versionCode)
                }
                is SessionEvent -> {
                    val versionCode = getVersionCode(item.timestamp)
                    val type = EventNames.resolve(item.type, names)
                    SessionItem(type, item.timestamp, item.state.code, item.reason.code, versionCode)
                }
                is SearchEvent -> {
                    val versionCode = getVersionCode(item.timestamp)
                    val type = EventNames.resolve(item.type, names)
                    val query = if (anonymize) null else item.query
                    SearchItem(type, item.timestamp, query, item.source, item.status.code, versionCode)
                }
                is SignalEvent -> {
                    val versionCode = getVersionCode(item.timestamp)
                    val type = EventNames.resolve(item.type, names)
                    SignalItem(type, item.timestamp, item.level, item.status.code, versionCode)
                }
                is UsageEvent -> {
                    val versionCode = getVersionCode(item.timestamp)
                    val type = EventNames.resolve(item.type, names)
                    val status = item.status.code
                    val entries = item.entries.map { entry ->
                        UsageEntry(entry.position, entry.count, entry.label)
                    }
                    UsageItem(type, item.timestamp, status, entries, versionCode)
                }
                is StoreEntity -> {
                    val type = EventNames.resolve(item.dividers ?: "", names)
                    ScanItem(type, item.external, item.bundle, item.delete, item.details, item.searched,
                        item.headline, getVersionCode(item.external))
                }
                is AggregatedEvent,
                is SummaryRecord,
                is SnapshotRecord,
                is RemoteConfig,
                is ReportingState,
                is RequestLogEntry,
                is CachedResponse,
                is AppVersionRecord -> null
                else -> throw NoWhenBranchMatchedException()
            }
            if (record != null) {
                items.add(record)
            }
        }

        // When no item maps, the group list is empty, but the request is still built and sent.
        val groups: List<EventGroup> = if (items.isEmpty()) {
            emptyList()
        } else {
            // toSet keeps first-seen order, so groups follow the order in which their keys first
            // appear, and each group keeps its items in record order.
            val keys = items.map { it.groupKey() }.toSet()
            if (keys.isEmpty()) {
                emptyList()
            } else {
                val grouped = ArrayList<EventGroup>()
                for (key in keys) {
                    val matching = items.filter { it.groupKey() == key }
                    val group = if (matching.isEmpty()) null else EventGroup(key, matching)
                    if (group != null) {
                        grouped.add(group)
                    }
                }
                grouped
            }
        }

        // A stored token is reused while it is younger than this age in milliseconds. Otherwise
        // the id is read again and may be null.
        val token = getAuthToken(605760890L)
        val packageName = context.packageName
        // This id is random per repository instance and never stored, unlike the device id that
        // sendDailyReport keeps in preferences.
        val deviceId = uniqueDeviceId
        val release = Build.VERSION.RELEASE
        val sdkInt = Build.VERSION.SDK_INT
        val model = Build.MODEL
        val manufacturer = Build.MANUFACTURER
        // This default is used when the config string is absent.
        val filterId = ConfigStrings.valueOrDefault("filter_selected_id", "-1.607")
        val locale = Locale.getDefault().toString()
        return SyncRequest(
            attributes, token, packageName, deviceId, filterId, release,
            sdkInt, model, manufacturer, groups, locale, names
        )
    }

    /**
     * Records are grouped by key, and ephemeral and pinned keys are skipped. All other records are
     * marked synced by id in their own table. Empty input returns at once.
     */
    fun markSynced(records: List<SyncRecord>) {
        if (!records.isNotEmpty()) return
        for ((key, list) in RecordKeys.groupByKey(records)) {
            if (key !is EphemeralRecordKey && key !is PinnedRecordKey) {
                val data = cache.table(key)
                data.markSynced(list.map { it.id })
            }
        }
    }

    /**
     * This returns the event whose eventTime is nearest to time, or null for an empty list. Ties
     * keep the earlier one: for time 100 with events at 90 and 110, the one listed first is
     * returned.
     */
    override fun findClosest(time: Long, list: List<TrackedEvent>): TrackedEvent? {
        if (list.isEmpty()) return null
        var closest = list[0]
        var smallestDiff = Math.abs(time - list[0].eventTime())
        for (i in 1 until list.size) {
            val event = list[i]
            val diff = Math.abs(time - event.eventTime())
            if (smallestDiff > diff) {
                closest = event
                smallestDiff = diff
            }
        }
        return closest
    }

    override suspend fun buildPurchaseFailed(source: EventSource, mode: PlaybackMode): ConfigChangeEvent? {
        val requestedAt = System.currentTimeMillis()
        val status = fetchConfig()
        // An event is built only when changed is true and value is non-null. A missing changed
        // yields null.
        return status?.changed?.takeIf { it }?.let { status?.value }?.let { value ->
            ConfigChangeEvent(value, "purchase_failed", requestedAt, System.currentTimeMillis(), source, mode)
        }
    }

    companion object {
        /** The items recorded before [startTime]; rows recorded since wait for a later run. */
        fun <T> filterBefore(startTime: Long, items: List<T>): List<T> = items.filter {
            when (it) {
                is FileEntity -> it.addFavorite
                is StoreEntity -> it.addEventReminder
                is TrackedEvent -> it.timestamp
                else -> Long.MIN_VALUE
            } < startTime
        }
    }
}
