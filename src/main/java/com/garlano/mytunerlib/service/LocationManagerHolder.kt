package com.garlano.mytunerlib.service

import android.app.PendingIntent
import android.content.Context
import android.location.LocationManager
import de.pellatec.truth.SystemServiceHelpers

/** The platform LocationManager, used when fused location is not available. */
class LocationManagerHolder(context: Context) {
    val locationManager: LocationManager? = SystemServiceHelpers.getLocationManager(context)

    fun requestUpdates(provider: String, interval: Long, minDistance: Float, intent: PendingIntent) {
        locationManager?.requestLocationUpdates(provider, interval, minDistance, intent)
    }

    fun removeUpdates(intent: PendingIntent) {
        locationManager?.removeUpdates(intent)
    }
}
