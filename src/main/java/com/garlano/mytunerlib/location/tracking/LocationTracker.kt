package com.garlano.mytunerlib.location.tracking

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.os.Looper
import com.garlano.mytunerlib.core.Scopes
import com.garlano.mytunerlib.service.AppPrefs
import com.garlano.mytunerlib.service.LocationManagerHolder
import com.garlano.mytunerlib.data.common.OperationResult
import com.garlano.mytunerlib.data.location.LocationSource
import com.garlano.mytunerlib.data.location.request.LocationRequest
import com.garlano.mytunerlib.data.location.request.LocationSourceFactory
import com.garlano.mytunerlib.logging.ErrorLogger
import com.garlano.mytunerlib.model.FileEntity
import com.garlano.mytunerlib.model.LocationConfig
import com.garlano.mytunerlib.shared.compat.android.gms.tasks.asDeferred
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.Priority
import de.pellatec.truth.SystemServiceHelpers
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

/**
 * Geo location helper
 *
 * @param context app/service context
 * @param config tracking configuration, its timeout bounds provider calls in milliseconds
 * @param autoStart starts collecting location updates right away
 * @param listener receives every location report
 */
class LocationTracker(
    private val context: Context,
    val config: LocationConfig,
    autoStart: Boolean,
    val listener: (FileEntity) -> Unit
) {
    private val locationSource = LocationSourceFactory.create(
        context,
        AppPrefs.getInstance(context),
    )

    /**
     * Fixed request used for continuous updates
     */
    private val request = LocationRequest(291383L, 0.0F, Priority.PRIORITY_PASSIVE, 291383L, 0L, null, null)

    /**
     * Evaluated on every call, so a permission granted later is seen. Only fine location is
     * checked.
     */
    private val isEnabled : () -> Boolean = {
        SystemServiceHelpers.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    init {
        val scope = Scopes.app()
        // update() suspends while collecting, so with autoStart collection runs on the app scope
        // until that scope is cancelled.
        if(autoStart){
            scope.launch {
                update()
            }
        }
    }

    /**
     * Requests a single update bounded by the configured timeout
     */
    suspend fun refresh() {
        // Logs the missing permission but still goes on to request an update.
        if(!isEnabled()){
            coroutineScope {
                ErrorLogger.log(SecurityException("Location permission not granted"))
            }
        }

        coroutineScope {
            requestSingleUpdate(config.timeout)
        }
    }

    /**
     * Collects location updates and hands every report to the listener
     */
    suspend fun update() {
        if(!isEnabled()){
            coroutineScope {
                ErrorLogger.log(SecurityException("Location permission not granted"))
            }
        }

        val source = locationSource
        val locations: Flow<Location> = if (source.useLocationManager) {
            val criteria = LocationSource.criteriaFor(request.priority)
            // When useLocationManager is set, fallbackProvider must be a LocationManagerHolder or
            // this cast throws.
            val locationManager = (source.fallbackProvider as LocationManagerHolder).locationManager
            val bestProvider = if (locationManager != null) {
                locationManager.getBestProvider(criteria, true)
            } else {
                null
            }
            val interval = request.interval
            val minDistance = request.minDistance
            // With no enabled provider matching the criteria, the flow is empty and update()
            // returns without any report.
            val providerUpdates: Flow<Location?> = if (bestProvider == null) {
                emptyFlow()
            } else {
                callbackFlow<Location?> {
                    val manager = (source.fallbackProvider as LocationManagerHolder).locationManager
                    // trySend does not suspend, so the main-looper callback never blocks; its
                    // result is ignored.
                    val locationListener = LocationListener { trySend(it) }
                    manager?.requestLocationUpdates(
                        bestProvider,
                        interval,
                        minDistance,
                        locationListener,
                        Looper.getMainLooper()
                    )
                    // awaitClose keeps the flow open until the collector is cancelled and then
                    // unregisters the listener; without it the flow would end at once and leave
                    // the listener registered.
                    awaitClose { manager?.removeUpdates(locationListener) }
                }
            }
            // Narrows the nullable provider stream to non-null locations.
            providerUpdates.filterNotNull()
        } else {
            callbackFlow<Location> {
                val callback = object : LocationCallback() {
                    override fun onLocationResult(result: LocationResult) {
                        // Only the last fix of a batched result is forwarded.
                        result.lastLocation?.let { trySend(it) }
                    }
                }
                source.client.requestLocationUpdates(request, callback, Looper.getMainLooper())
                // Same as the manager path: updates stop only when collection is cancelled.
                awaitClose { source.client.removeLocationUpdates(callback) }
            }
        }

        // Stores each raw fix in source.lastLocation before mapping, so fixes the mapper drops
        // still update it. The catch sits after the listener, so a listener exception is logged
        // and ends collection rather than reaching the caller.
        locations
            .onEach { source.lastLocation = it }
            .mapNotNull { LocationMapper.toEntity(it, System.currentTimeMillis()) }
            .onEach { listener(it) }
            .catch { ErrorLogger.log(it) }
            .collect()
    }

    /**
     * Request a single location update
     * @param timeout will control how many milliseconds to wait
     */
    suspend fun requestSingleUpdate(
        timeout: Long
    ) {
        // Without permission this returns silently, with nothing logged.
        if(!isEnabled()){
            return
        }

        // Source failures are logged and swallowed; callers cannot tell a failed update from a
        // successful one.
        runCatching {
            locationSource.requestSingleUpdate(timeout)
        }.exceptionOrNull()?.let {
            ErrorLogger.log(it)
        }
    }

    @Suppress("UNUSED")
    suspend fun stopUpdates(
        requestIntent: PendingIntent
    ): OperationResult {
        // Failures, including the timeout, come back as an OperationResult instead of being
        // thrown.
        val result = runCatching {
            val source = locationSource
            val pending = if (source.useLocationManager) {
                (source.fallbackProvider as LocationManagerHolder).removeUpdates(requestIntent)
                // Removal through the manager needs no waiting, so an already completed deferred
                // lets the shared await finish at once.
                CompletableDeferred<Void?>(value = null)
            } else {
                source.client.removeLocationUpdates(requestIntent).asDeferred()
            }

            withTimeout(config.timeout) {
                pending.await()
            }

            Unit
        }
        return OperationResult.from(result)
    }

    /**
     * Requests location updates delivered to a pending intent
     * @param updateRequest request criteria
     * @param requestIntent pending intent receiving the updates
     * @param timeout will control how many milliseconds to wait
     */
    @Suppress("UNUSED")
    suspend fun startUpdates(
        updateRequest: LocationRequest,
        requestIntent: PendingIntent,
        timeout: Long
    ): OperationResult {
        val result = runCatching {
            val source = locationSource
            val pending = if (source.useLocationManager) {
                val criteria = LocationSource.criteriaFor(updateRequest.priority)
                val locationManager = (source.fallbackProvider as LocationManagerHolder).locationManager
                val bestProvider = if (locationManager != null) {
                    locationManager.getBestProvider(criteria, true)
                } else {
                    null
                }
                // With no matching provider nothing is requested, yet the call still reports
                // success.
                if (bestProvider != null) {
                    (source.fallbackProvider as LocationManagerHolder).requestUpdates(
                        bestProvider,
                        updateRequest.interval,
                        updateRequest.minDistance,
                        requestIntent
                    )
                }
                CompletableDeferred<Void?>(value = null)
            } else {
                source.client
                    .requestLocationUpdatesPending(
                        updateRequest,
                        requestIntent
                    )
                    .asDeferred()
            }

            withTimeout(timeout) {
                pending.await()
            }

            Unit
        }
        return OperationResult.from(result)
    }

    /**
     * Last known locations, mapped to location entities
     * @return last known location entities
     */
    suspend fun getLocations(): List<FileEntity> {
        // Taken before the lookup, so every entity carries the same time however long
        // getLastLocations takes.
        val time = System.currentTimeMillis()

        if (!isEnabled()) {
            return emptyList()
        }

        // Locations the mapper rejects are dropped, so the list may be shorter than the source's.
        return locationSource.getLastLocations(config.timeout)
            .mapNotNull {
                LocationMapper.toEntity(it, time)
            }
    }
}
