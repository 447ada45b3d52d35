package com.garlano.mytunerlib.alarmsync

import com.garlano.mytunerlib.model.FileEntity
import com.garlano.mytunerlib.data.location.request.LocationRequest
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlin.math.abs

class ClosestItemFinder(
    private val query: SyncSource,
    private val time: Long
) {
    /**
     * Returns the file whose alarm time is nearest to time, or null.
     */
    suspend fun find(): FileEntity? {
        val alarm = query.alarm
        val itemId = alarm.itemId
        val search = LocationRequest(itemId, 0.0f, alarm.itemKind, itemId, 0L, alarm.itemCount, null)
        val ids = query.repository.observeFiles(search)
            // Failures end the flow without a value
            .catch { }
            .firstOrNull()
        // With time = 100, alarms 90 and 120 give distances 10 and 20, so 90 wins. On a tie,
        // the first in the list wins.
        return ids?.minByOrNull { abs(it.alarm - time) }
    }
}
