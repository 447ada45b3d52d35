/*
 * Answers last-known and current location queries through the platform LocationManager, for a
 * LocationProvider whose methods take a Continuation and return either the value or the suspension
 * marker. The current-location query first tries the newest cached fix, and only listens for a
 * fresh fix when that one is too old. The two extensions at the end turn those Continuation-taking
 * methods back into ordinary suspend calls.
 */
package com.garlano.coreprovider.location

import android.content.Context
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import de.pellatec.truth.SystemServiceHelpers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume

/**
 * LocationProvider on the platform LocationManager. Without the manager, an enabled provider or
 * the location permission, the answer is null.
 */
@Suppress("UNCHECKED_CAST")
class LocationProviderImpl(context: Context) : LocationProvider {
    /**
     * Null when the service can't be obtained; every query then answers null.
     */
    private val manager: LocationManager? = SystemServiceHelpers.getLocationManager(context)

    /**
     * Runs lastLocation in the caller's continuation without dispatching. It returns the Location
     * at once when it does not suspend, and otherwise returns the marker and resumes the caller
     * later. The cast is needed because the interface types the continuation as Any?.
     */
    override fun getLastLocation(continuation: Continuation<Any?>): Any? =
        ::lastLocation.startCoroutineUninterceptedOrReturn(continuation as Continuation<Location?>)

    /**
     * The suspend lambda carries the two limits into currentLocation, through the same bridge.
     */
    override fun getCurrentLocation(timeoutMillis: Long, maxAgeMillis: Long, continuation: Continuation<Any?>): Any? =
        suspend { currentLocation(timeoutMillis, maxAgeMillis) }
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Location?>)

    /** The newest last known fix of the enabled providers. */
    private suspend fun lastLocation(): Location? = try {
        // Providers with no cached fix are skipped, and no enabled provider gives null. Example: a
        // gps fix timed 1000 and a network fix timed 2000 give the network fix.
        manager?.let { lm -> lm.getProviders(true).mapNotNull { lm.getLastKnownLocation(it) }.maxByOrNull { it.time } }
    } catch (e: SecurityException) {
        // getLastKnownLocation throws SecurityException when the location permission is missing.
        null
    }

    /**
     * The last known fix when it is at most maxAgeMillis old, else the first fix of the best
     * enabled provider within timeoutMillis.
     */
    private suspend fun currentLocation(timeoutMillis: Long, maxAgeMillis: Long): Location? {
        // Example: with maxAgeMillis 60000, a 30 s old fix is returned without listening, while a
        // 90 s old fix falls through to a live request.
        lastLocation()?.takeIf { System.currentTimeMillis() - it.time <= maxAgeMillis }?.let { return it }
        val lm = manager ?: return null
        // Empty Criteria sets no requirements; only enabled providers count, and none gives null.
        val provider = lm.getBestProvider(Criteria(), true) ?: return null
        // If no fix arrives within timeoutMillis, the inner coroutine is cancelled and null is
        // returned.
        return withTimeoutOrNull(timeoutMillis) {
            suspendCancellableCoroutine { cont ->
                val listener = object : LocationListener {
                    override fun onLocationChanged(location: Location) {
                        // Unregisters on the first fix, so at most one is delivered. The isActive
                        // check stops a resume after the timeout has already cancelled.
                        lm.removeUpdates(this)
                        if (cont.isActive) cont.resume(location)
                    }
                }
                try {
                    // A zero interval and zero distance ask for the next fix as soon as it exists.
                    // Updates arrive on the main looper, so the calling thread needs no looper of
                    // its own.
                    lm.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper())
                } catch (e: SecurityException) {
                    cont.resume(null)
                }
                // On timeout or caller cancellation, the listener is removed so updates stop.
                cont.invokeOnCancellation { lm.removeUpdates(listener) }
            }
        }
    }
}

/** The Java-declared suspend calls of LocationProvider, for Kotlin callers. */
@Suppress("UNCHECKED_CAST")
suspend fun LocationProvider.lastLocation(): Location? =
    suspendCoroutineUninterceptedOrReturn { getLastLocation(it as Continuation<Any?>) }

/**
 * Passes both limits through to getCurrentLocation in the same way as the extension above.
 */
@Suppress("UNCHECKED_CAST")
suspend fun LocationProvider.currentLocation(timeoutMillis: Long, maxAgeMillis: Long): Location? =
    suspendCoroutineUninterceptedOrReturn { getCurrentLocation(timeoutMillis, maxAgeMillis, it as Continuation<Any?>) }
