/*
 * Builds the LocationSource for a device, choosing fused location or the platform LocationManager
 * from a single Play services check.
 */
package com.garlano.mytunerlib.data.location.request

import android.content.Context
import com.garlano.coreprovider.location.LocationProvider
import com.garlano.mytunerlib.data.location.FusedLocationClient
import com.garlano.mytunerlib.data.location.LocationSource
import com.garlano.mytunerlib.service.AppPrefs
import com.garlano.mytunerlib.service.LocationManagerHolder
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.location.LocationServices
import de.pellatec.truth.NoOpLocationClient

object LocationSourceFactory {
    /** Fused location when Play services are available, else the platform LocationManager. */
    fun create(context: Context, prefs: AppPrefs): LocationSource {
        // Any result other than SUCCESS, such as missing or outdated Play services, selects the
        // LocationManager path.
        val fused = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
        // The fields are set together: fused location gives a FusedLocationClient and no fallback,
        // otherwise a NoOpLocationClient and a LocationManagerHolder; the provider is created in
        // both cases.
        return LocationSource(
            useLocationManager = !fused,
            fallbackProvider = if (fused) null else LocationManagerHolder(context),
            client = if (fused) FusedLocationClient(LocationServices.getFusedLocationProviderClient(context)) else NoOpLocationClient(),
            provider = LocationProvider.Companion.createProvider(context)
        )
    }
}
