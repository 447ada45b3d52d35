/*
 * Tests LocationProvider against Robolectric's LocationManager. It checks the permission rule,
 * then reads the last and a current location. The last known fix is returned even when an hour
 * old, while currentLocation suspends until a newer fix arrives because the last one is past the
 * maximum age.
 */
package com.garlano.coreprovider.location

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationProviderTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * A GPS fix at the given latitude and time; the latitude alone tells the two fixes apart.
     */
    private fun fix(latitude: Double, time: Long) = Location(LocationManager.GPS_PROVIDER).apply {
        this.latitude = latitude; longitude = 13.4; this.time = time
    }

    @Test
    fun needsFineAndCoarsePermissionAndWaitsForAFreshFix() {
        val factory = LocationProvider.Companion
        // Fine permission alone is not enough: hasLocationPermission turns true only once coarse
        // is granted as well.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        assertFalse(factory.hasLocationPermission(app))
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        assertTrue(factory.hasLocationPermission(app))

        val provider = factory.createProvider(app)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(1.0, System.currentTimeMillis() - 3_600_000L))
        assertEquals(1.0, runBlocking { provider.lastLocation() }!!.latitude, 0.0)

        // The last fix is an hour old, past the 10 minute maximum age, so a new one is awaited.
        val current = CoroutineScope(Dispatchers.Unconfined).async { provider.currentLocation(5000L, 600_000L) }
        // Dispatchers.Unconfined runs the coroutine at once in this thread up to its first
        // suspension, so isCompleted being false shows it is waiting for a fix.
        assertFalse(current.isCompleted)
        shadowOf(manager).simulateLocation(fix(2.0, System.currentTimeMillis()))
        // Idling the main looper runs the callbacks that deliver the simulated fix, which resumes
        // the waiting coroutine.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2.0, runBlocking { current.await() }!!.latitude, 0.0)
    }
}
