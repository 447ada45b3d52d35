package com.garlano.mytunerlib.data.location

import android.location.Criteria
import android.location.Location
import com.garlano.coreprovider.location.LocationProvider
import com.garlano.coreprovider.location.currentLocation
import com.garlano.coreprovider.location.lastLocation
import com.garlano.mytunerlib.shared.compat.android.gms.tasks.asDeferred
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import de.pellatec.truth.LocationClient
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Where fixes come from: the fused client, or with useLocationManager the platform LocationManager
 * (fallbackProvider, a LocationManagerHolder) and the LocationProvider on it.
 */
class LocationSource(
    val useLocationManager: Boolean,
    val fallbackProvider: Any?,
    val client: LocationClient,
    private val provider: LocationProvider
) {
    /** The latest fix seen. */
    @Volatile
    var lastLocation: Location? = null

    /** Asks for one fresh fix, waiting at most timeout ms, and keeps it in lastLocation. */
    suspend fun requestSingleUpdate(timeout: Long) {
        val location = if (useLocationManager) {
            provider.currentLocation(timeout, 0L)
        } else {
            val cancel = CancellationTokenSource()
            withTimeoutOrNull(timeout) {
                client.getCurrentLocation(Priority.PRIORITY_BALANCED_POWER_ACCURACY, cancel.token).asDeferred().await()
            }.also { if (it == null) cancel.cancel() }
        }
        if (location != null) lastLocation = location
    }

    /** The last known fix, if one is found within timeout ms. */
    suspend fun getLastLocations(timeout: Long): List<Location> = listOfNotNull(
        withTimeoutOrNull(timeout) {
            if (useLocationManager) provider.lastLocation() else client.lastLocation.asDeferred().await()
        }
    )

    companion object {
        /** LocationManager criteria for a fused priority (100, 102, 104 or 105). */
        fun criteriaFor(priority: Int) = Criteria().apply {
            accuracy = if (priority == Priority.PRIORITY_HIGH_ACCURACY) Criteria.ACCURACY_FINE else Criteria.ACCURACY_COARSE
            powerRequirement = when (priority) {
                Priority.PRIORITY_HIGH_ACCURACY -> Criteria.POWER_HIGH
                Priority.PRIORITY_BALANCED_POWER_ACCURACY -> Criteria.POWER_MEDIUM
                else -> Criteria.POWER_LOW
            }
        }
    }
}
