/*
 * Adapts the LocationClient interface to Play services' FusedLocationProviderClient: each call is
 * passed straight to the wrapped client. Requests in this library's LocationRequest form are first
 * rebuilt as Play LocationRequests by toPlay.
 */
package com.garlano.mytunerlib.data.location

import android.app.PendingIntent
import android.os.Looper
import com.garlano.mytunerlib.data.location.request.LocationRequest
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.tasks.CancellationToken
import de.pellatec.truth.LocationClient
import com.google.android.gms.location.LocationRequest as PlayLocationRequest

/** LocationClient on Play services' fused location provider. */
class FusedLocationClient(private val client: FusedLocationProviderClient) : LocationClient {
    override fun removeLocationUpdates(pendingIntent: PendingIntent) = client.removeLocationUpdates(pendingIntent)

    override fun removeLocationUpdates(locationCallback: LocationCallback) = client.removeLocationUpdates(locationCallback)

    override fun requestLocationUpdates(request: LocationRequest, locationCallback: LocationCallback, looper: Looper) =
        client.requestLocationUpdates(request.toPlay(), locationCallback, looper)

    override fun requestLocationUpdatesPending(request: LocationRequest, pendingIntent: PendingIntent) =
        client.requestLocationUpdates(request.toPlay(), pendingIntent)

    /**
     * Returns the Play Task for the last known location, which completes with null when no
     * location is known.
     */
    override fun getLastLocation() = client.lastLocation

    override fun getCurrentLocation(priority: Int, cancellationToken: CancellationToken) =
        client.getCurrentLocation(priority, cancellationToken)

    /**
     * PlayLocationRequest.create and its setters are deprecated in Play services, hence the
     * suppression.
     */
    @Suppress("DEPRECATION")
    private fun LocationRequest.toPlay(): PlayLocationRequest {
        val play = PlayLocationRequest.create()
            .setInterval(interval)
            .setSmallestDisplacement(minDistance)
            .setPriority(priority)
            .setFastestInterval(fastestInterval)
            .setMaxWaitTime(maxWaitTime)
        // These optional settings are applied only when present, so a null keeps Play's default,
        // for example no cap on the number of updates.
        numUpdates?.let { play.setNumUpdates(it) }
        expirationDuration?.let { play.setExpirationDuration(it) }
        return play
    }
}
