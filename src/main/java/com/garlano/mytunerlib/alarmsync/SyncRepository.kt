/*
 * Declares the sync backend's contract without implementing it: sending recorded batches, single
 * requests and the daily report, fetching config, playback events and the user profile, and
 * building request and event objects. All but two members suspend, so they are called from
 * coroutines; parseConfigStatus and findClosest run without suspending.
 */
package com.garlano.mytunerlib.alarmsync

import com.garlano.mytunerlib.core.logs.ConfigChangeEvent
import com.garlano.mytunerlib.core.logs.entries.network.ConnectionInfo
import com.garlano.mytunerlib.events.EventSource
import com.garlano.mytunerlib.events.PlaybackMode
import com.garlano.mytunerlib.events.tracked.TrackedEvent
import com.garlano.mytunerlib.exchange.EventGroup
import com.garlano.mytunerlib.exchange.NameCache
import com.garlano.mytunerlib.exchange.http.dto.body.SyncRequest
import com.garlano.mytunerlib.model.RemoteConfig
import com.garlano.mytunerlib.model.SyncRecord
import com.garlano.mytunerlib.network.ApiResponse
import com.garlano.mytunerlib.network.Outcome
import com.garlano.mytunerlib.network.payload.ConfigStatus
import com.garlano.mytunerlib.network.payload.entries.json.ApiRequest
import com.garlano.mytunerlib.usage.stats.app.UserProfile

/** Sends what the device recorded to the backend and reads the backend's config back. */
interface SyncRepository {
    /**
     * Batch size, timeout, attempt count, retry delay and interval all come from the caller;
     * records is a mutable ArrayList, and transform maps event groups to a set of strings.
     */
    suspend fun syncRecords(
        maxRecordId: Long,
        batchSize: Int,
        timeoutMillis: Long,
        maxAttempts: Int,
        retryDelayMillis: Long,
        intervalMillis: Long,
        records: ArrayList<SyncRecord>,
        transform: (List<EventGroup>) -> Set<String>
    ): List<ApiResponse>

    suspend fun sendRequest(client: ConnectionInfo, request: ApiRequest): ApiResponse

    suspend fun sendDailyReport(time: Long): ApiResponse

    /**
     * Its result is nullable, so callers must handle a response that yields no status.
     */
    fun parseConfigStatus(response: ApiResponse): ConfigStatus?

    suspend fun buildPreviousRadio(source: EventSource, mode: PlaybackMode): ConfigChangeEvent?

    suspend fun fetchConfig(): ConfigStatus?

    suspend fun fetchPlaybackEvents(): Outcome

    suspend fun fetchUserProfile(profile: UserProfile): RemoteConfig?

    suspend fun buildSyncRequest(records: List<SyncRecord>, names: NameCache, anonymize: Boolean): SyncRequest?

    fun findClosest(time: Long, list: List<TrackedEvent>): TrackedEvent?

    suspend fun buildPurchaseFailed(source: EventSource, mode: PlaybackMode): ConfigChangeEvent?
}
