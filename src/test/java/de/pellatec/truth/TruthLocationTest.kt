/*
 * Robolectric tests for three areas: the JSON mapping of location payloads and settings, the
 * geohash cache in the Room database, and the connectivity wrapper over ConnectivityManager. Each
 * test builds its own objects from the Robolectric application, so no state carries between tests.
 * The database test sends every DAO call through one worker thread and waits for each result. The
 * connectivity test configures the shadow ConnectivityManager first, then checks that the wrapper
 * passes networks, capabilities and callbacks through and tolerates a null manager.
 */
package de.pellatec.truth

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.room.EntityInsertionAdapter
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class TruthLocationTest {
    /**
     * The Robolectric application context, used both to open the database and to look up the
     * system ConnectivityManager.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun inertProviderPayloadsToJsonAndSettingsRoundTrip() {
        val provider = LocationProviderImpl("off")
        // Only the postal code is given, so the expected JSON values come from the mapper's
        // handling of the three null arguments.
        val info = provider.dataSource.createLocationInfo(null, null, null, "10115")
        val json = LocationPayloadJsonMapper.toJson(info)
        assertEquals(Double.MAX_VALUE, json["latitude_coarse"].asDouble, 0.0)
        assertEquals(LocationStatus.Defaults.UNAVAILABLE.name, json["vpn_status"].asInt)
        assertEquals(LocationState.Unknown.name, json["connection_status"].asInt)
        assertEquals("10115", json["postal_code"].asString)

        // The defaults hold nulls, written as JSON null and read back as null.
        val text = LocationPayloadJsonMapper.toJson(provider.settingsData).toString()
        assertTrue(JsonParser.parseString(text).asJsonObject["fetch_settings_interval"].isJsonNull)
        assertEquals(provider.settingsData, LocationSettingsJson.fromJson(text))
        assertEquals(105, LocationSettingsJson.fromJson("""{"lr_priority":105}""")!!.lrPriority)
        // Text that is not JSON yields null rather than an exception.
        assertNull(LocationSettingsJson.fromJson("not json"))
    }

    @Test
    fun storesFindsAndPrunesGeohashes() {
        val db = GeoHashDatabase.open(app)
        val dao = db.geoHashDao
        val io = Executors.newSingleThreadExecutor()
        // Submits the block to the single worker and blocks on the Future, so calls run in
        // submission order and an exception inside the block reaches the test wrapped in an
        // ExecutionException.
        fun <T> run(block: () -> T): T = io.submit<T> { block() }.get()

        @Suppress("UNCHECKED_CAST")
        val insert = dao.insertAdapter as EntityInsertionAdapter<GeoHashEntity>
        run {
            // The id 0 leaves the key to the database, which the id > 0 check below relies on.
            insert.insert(GeoHashEntity(0, "u33d", "u33db", "10115", 1000L))
            insert.insert(GeoHashEntity(0, "u281", "u281z", null, 999L))
        }
        val found = run { dao.findGeoHash("u33d") }
        assertEquals("10115", found.postalCode)
        assertTrue(found.id > 0)
        assertNull(run { dao.findGeoHash("u0") })

        // Rows cached strictly before the cutoff go.
        run {
            // A shared statement is acquired, bound, executed and released in that order; the
            // release lets the DAO reuse it.
            val statement = dao.deleteOlderAdapter.acquire()
            statement.bindLong(1, 1000L)
            statement.executeUpdateDelete()
            dao.deleteOlderAdapter.release(statement)
        }
        // With the cutoff at 1000, the row cached at 999 is deleted and the row at 1000 stays.
        assertNull(run { dao.findGeoHash("u281") })
        assertNotNull(run { dao.findGeoHash("u33d") })
        db.close()
    }

    @Test
    fun networksAndCapabilitiesWithNullManagerTolerated() {
        val manager = SystemServiceHelpers.getConnectivityManager(app)!!
        val api: ConnectivityApi = NetworkConnectivityWrapper(manager)
        val active = api.activeNetwork!!
        assertTrue(api.allNetworks.contains(active))
        assertEquals(manager.getNetworkInfo(active), api.getNetworkInfo(active))

        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_VPN)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Attaches the VPN-transport, internet-capable capabilities to the active network, so
        // getCapabilities reflects them.
        shadowOf(manager).setNetworkCapabilities(active, capabilities)
        assertEquals(ConnectivityInfo(true, false, false, true, false), api.getCapabilities(active))

        val callback = ConnectivityCallbackWrapper(object : ConnectivityManager.NetworkCallback() {})
        val request = api.buildRequest(NetworkCapabilities.TRANSPORT_WIFI, NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
        api.registerCallback(request, callback)
        assertTrue(shadowOf(manager).networkCallbacks.contains(callback.networkCallback))
        api.unregisterCallback(callback)
        assertTrue(shadowOf(manager).networkCallbacks.isEmpty())

        // A wrapper with no manager is still usable: registering a callback does not throw, the
        // lists are empty, and lookups return null.
        val none: ConnectivityApi = NetworkConnectivityWrapper(null)
        none.registerCallback(request, callback)
        assertTrue(none.allNetworks.isEmpty() && none.allNetworkInfo.isEmpty())
        assertNull(none.activeNetwork)
        assertNull(none.getCapabilities(active))
    }
}
