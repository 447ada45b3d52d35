package com.garlano.mytunerlib.alarmsync

import com.garlano.mytunerlib.model.FileEntity
import com.garlano.mytunerlib.data.location.request.LocationRequest
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlin.math.abs

class ClosestItemFinder(
    private val source: SyncSource,
    private val time: Long
) {
    /**
     * Returns the file whose alarm time is nearest to time, or null.
     */
    suspend fun find(): FileEntity? {
        val alarm = source.alarm
        val interval = alarm.interval
        val request = LocationRequest(interval, 0.0f, alarm.priority, interval, 0L, alarm.numUpdates, null)
        val files = source.repository.observeFiles(request)
            // Failures end the flow without a value
            .catch { }
            .firstOrNull()
        // With time = 100, alarms 90 and 120 give distances 10 and 20, so 90 wins. On a tie,
        // the first in the list wins.
        return files?.minByOrNull { abs(it.alarm - time) }
    }
}
