/*
 * Tests location tracking in the app. App.startLocationTracker creates a tracker only once
 * location permissions are granted, and a simulated GPS fix then turns into a FileEntity row in
 * TunesDatabase. LocationTracker can also register and remove a PendingIntent with the
 * LocationManager. The static database instance is closed and cleared before and after each test,
 * so every test opens its own. The row appears asynchronously, so the first test polls through
 * waitFor, idling the main looper between checks, and reads rows through a single-thread executor.
 */
package com.garlano.mytunerlib.location.tracking

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.garlano.ituner.App
import com.garlano.mytunerlib.TunesDatabase
import com.garlano.mytunerlib.data.common.OperationResult
import com.garlano.mytunerlib.data.location.request.LocationRequest
import com.garlano.mytunerlib.model.FileEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class LocationTrackerTest {
    private val app = RuntimeEnvironment.getApplication() as App
    private val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val io = Executors.newSingleThreadExecutor()

    @Before
    fun freshDatabase() {
        // The database instance is static; an earlier test's app may have left its own open.
        TunesDatabase.instance?.close()
        TunesDatabase.instance = null
        // The GPS provider is enabled on the shadow manager so a fix from that provider can be
        // delivered to listeners.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    @After
    fun close() {
        TunesDatabase.instance?.close()
        TunesDatabase.instance = null
    }

    /**
     * Polls up to 100 times with 50 ms sleeps, about 5 s in all, running pending main-looper work
     * before each check, since callbacks posted there run only when the looper is idled.
     */
    private fun waitFor(what: String, check: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting for $what")
    }

    @Test
    fun appTracksOnlyWithPermissionAndStoresEachFixAsFileRow() {
        app.startLocationTracker()
        // With no location permission granted, startLocationTracker leaves locationTracker null.
        assertNull(app.locationTracker)

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        app.startLocationTracker()
        // A registered listener shows the tracker has started; the fix is simulated only after
        // this so it is not delivered to nobody.
        waitFor("the tracker's listener") { shadowOf(manager).getLocationUpdateListeners().isNotEmpty() }

        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 52.52; longitude = 13.405; time = 1_700_000_000_000L; accuracy = 8f
        }
        shadowOf(manager).simulateLocation(fix)
        val files = TunesDatabase.getInstance(app).tuneDao
        var rows = emptyList<FileEntity>()
        waitFor("the file row") {
            @Suppress("UNCHECKED_CAST")
            rows = io.submit<List<FileEntity>> { files.getLatest(10) as List<FileEntity> }.get()
            rows.isNotEmpty()
        }
        // single() also fails if one fix produced more than one row.
        val row = rows.single()
        // The fix's fields land in the row's columns: latitude in clicked, longitude in device,
        // time in alarm, provider name in dismiss, accuracy in enabled, while edit stays null.
        assertEquals(52.52, row.clicked, 0.0)
        assertEquals(13.405, row.device, 0.0)
        assertEquals(1_700_000_000_000L, row.alarm)
        assertEquals("gps", row.dismiss)
        assertEquals(8f, row.enabled)
        assertNull(row.edit)
    }

    @Test
    fun startAndStopUpdatesThroughPendingIntent() = runBlocking {
        val tracker = LocationTracker(app, com.garlano.mytunerlib.model.LocationConfig(1000L), false) { }
        val intent = PendingIntent.getBroadcast(app, 0, Intent("fix"), PendingIntent.FLAG_MUTABLE)
        val request = LocationRequest(60000L, 10f, 102, 30000L, 0L)

        // Both calls return the shared OperationResult.Success object; the shadow's pending-intent
        // list shows the registration and that stopUpdates removes it again.
        assertSame(OperationResult.Success, tracker.startUpdates(request, intent, 1000L))
        assertEquals(listOf(intent), shadowOf(manager).getLocationUpdatePendingIntents())

        assertSame(OperationResult.Success, tracker.stopUpdates(intent))
        assertTrue(shadowOf(manager).getLocationUpdatePendingIntents().isEmpty())
    }
}
