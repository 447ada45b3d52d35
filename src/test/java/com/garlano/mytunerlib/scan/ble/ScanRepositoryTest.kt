/*
 * Tests ScanRepository.scanAll, which merges BLE scan results, classic discovery broadcasts and
 * Wi-Fi scan results into a flow of StoreEntity lists. The features passed in ScanConfig choose
 * the sources. collect starts the flow in a coroutine and yields so the sources can register. It
 * then feeds results through the shadow LE scanner's callbacks or ACTION_FOUND broadcasts and
 * idles the main looper so receivers run. The tests check how each source tags its stores, that
 * results older than maxAge are dropped, and that a denied permission removes only the source that
 * needs it.
 */
package com.garlano.mytunerlib.scan.ble

import android.Manifest.permission
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Looper
import android.os.SystemClock
import com.garlano.mytunerlib.bluetooth.BluetoothDeviceUtils
import com.garlano.mytunerlib.cache.ScanConfig
import com.garlano.mytunerlib.cache.policy.ScanPolicy
import com.garlano.mytunerlib.cache.policy.params.ScanPolicyParams
import com.garlano.mytunerlib.core.features.BluetoothFeature
import com.garlano.mytunerlib.core.features.CommandStopFeature
import com.garlano.mytunerlib.core.features.WifiFeature
import com.garlano.mytunerlib.data.local.db.tables.store.StoreEntity
import com.garlano.mytunerlib.scan.WifiScanResultsCache
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowBluetoothLeScanner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ScanRepositoryTest {

    private val app = RuntimeEnvironment.getApplication()
    private val maxAge = 60_000L

    @Before
    fun setUp() {
        // lastScan is static and the first test asserts what scanAll stored there, so a value left
        // by an earlier test has to be cleared.
        WifiScanResultsCache.lastScan = null
        // The default adapter is shared across tests; it is set to STATE_ON so scans and discovery
        // can start.
        shadowOf(BluetoothDeviceUtils.defaultAdapter.value).setState(BluetoothAdapter.STATE_ON)
        shadowOf(app).grantPermissions(permission.BLUETOOTH, permission.ACCESS_WIFI_STATE,
                permission.BLUETOOTH_SCAN, permission.BLUETOOTH_CONNECT)
    }

    private fun repository(vararg features: Any) =
            ScanRepository(app, ScanConfig(maxAge, System.currentTimeMillis(), features.toList(), false))

    /**
     * BLE timestamps are elapsed-realtime nanoseconds, so the age in milliseconds is multiplied by
     * 1,000,000 and subtracted from now; an age of 120000 ms puts the result 1.2e11 ns in the
     * past.
     */
    private fun bleResult(address: String, ageMillis: Long) = ScanResult(
            ShadowBluetoothDevice.newInstance(address), null, -50,
            SystemClock.elapsedRealtimeNanos() - ageMillis * 1_000_000)

    /**
     * Wi-Fi ScanResult.timestamp is in microseconds since boot, hence elapsed milliseconds minus
     * the age, times 1000; the SSID is built from the BSSID so a store's name can be matched to
     * its address.
     */
    private fun wifiResult(bssid: String, ageMillis: Long) = android.net.wifi.ScanResult().apply {
        SSID = "net-$bssid"
        BSSID = bssid
        level = -40
        timestamp = (SystemClock.elapsedRealtime() - ageMillis) * 1000
    }

    private fun setWifi(vararg results: android.net.wifi.ScanResult) =
            shadowOf(app.getSystemService(Context.WIFI_SERVICE) as WifiManager).setScanResults(results.toList())

    private fun scanner(): BluetoothLeScanner = BluetoothDeviceUtils.defaultAdapter.value.bluetoothLeScanner

    /** Collects n lists from scanAll; afterStart runs once every source is started. */
    private fun collect(repo: ScanRepository, n: Int, afterStart: () -> Unit = {}): List<StoreEntity> = runBlocking {
        // The flow runs in a child coroutine of runBlocking, and take(n) ends collection after n
        // lists, which is what stops the sources.
        val lists = async { repo.scanAll(ScanPolicy(ScanPolicyParams()), maxAge).take(n).toList() }
        // runBlocking runs on one thread, so yielding gives the async block turns to reach its
        // suspension points and register callbacks and receivers before afterStart feeds results.
        repeat(10) { yield() }
        afterStart()
        // Broadcasts sent in afterStart are delivered on the main looper, which runs them only
        // when idled.
        shadowOf(Looper.getMainLooper()).idle()
        // withTimeout turns a source that never emits into a failure after 5 s instead of a hang;
        // flattening lets tests look at single stores.
        withTimeout(5_000) { lists.await() }.flatten()
    }

    /**
     * Simulates classic discovery: a named device in an ACTION_FOUND broadcast with RSSI -70,
     * passed as a Short because that is the type EXTRA_RSSI carries.
     */
    private fun sendFound(address: String) {
        val device = ShadowBluetoothDevice.newInstance(address)
        shadowOf(device).setName("Speaker")
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_FOUND)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra(BluetoothDevice.EXTRA_RSSI, (-70).toShort()))
    }

    @Test
    fun bleDiscoveryAndWifiResultsArriveAsStores() {
        setWifi(wifiResult("00:00:00:00:00:03", 0))
        // Three lists are awaited, one per expected source.
        val stores = collect(repository(CommandStopFeature, BluetoothFeature, WifiFeature), 3) {
            // Calls each registered scan callback directly, as the platform would on a match.
            scanner().let { s -> shadowOf(s).scanCallbacks.forEach { it.onScanResult(1, bleResult("00:00:00:00:00:01", 0)) } }
            sendFound("00:00:00:00:00:02")
        }
        // Stores are keyed by their address in delete, so each source's store is checked whatever
        // order the lists came in.
        val byAddress = stores.associateBy { it.delete }
        assertEquals("command_stop", byAddress["00:00:00:00:00:01"]!!.dividers)
        assertEquals(-50L, byAddress["00:00:00:00:00:01"]!!.searched)
        assertEquals("connecting_date", byAddress["00:00:00:00:00:02"]!!.dividers)
        assertEquals("Speaker", byAddress["00:00:00:00:00:02"]!!.bundle)
        assertEquals("country_changed", byAddress["00:00:00:00:00:03"]!!.dividers)
        assertEquals("net-00:00:00:00:00:03", byAddress["00:00:00:00:00:03"]!!.bundle)
        // scanAll also leaves the Wi-Fi results it read in the static cache.
        assertEquals("00:00:00:00:00:03", WifiScanResultsCache.lastScan!!.results.single().BSSID)
        // The BLE scan stops when the flow is done.
        assertEquals(0, shadowOf(scanner()).activeScans.size)
    }

    @Test
    fun staleResultsAreLeftOut() {
        // The clock starts at 100 ms elapsed: advanced, the old results get real timestamps and
        // age alone decides.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(10))
        // An age of 2 * maxAge is 120000 ms, past the 60000 ms limit, while the second BLE result
        // has age 0.
        setWifi(wifiResult("00:00:00:00:00:13", 2 * maxAge))
        val repo = repository(CommandStopFeature, WifiFeature)
        val stores = collect(repo, 1) {
            shadowOf(scanner()).scanCallbacks.forEach {
                it.onBatchScanResults(listOf(bleResult("00:00:00:00:00:11", 2 * maxAge), bleResult("00:00:00:00:00:12", 0)))
            }
        }
        // Of the batch, only the fresh address survives.
        assertEquals(listOf("00:00:00:00:00:12"), stores.map { it.delete })
        // loadWifiScan returns null when the only Wi-Fi result on hand is stale.
        assertNull(runBlocking { repo.loadWifiScan() })
    }

    @Test
    @Config(shadows = [PermissionCheckingLeScanner::class])
    fun missingPermissionDropsOnlyItsSource() {
        shadowOf(app).denyPermissions(permission.BLUETOOTH_SCAN, permission.ACCESS_WIFI_STATE)
        val stores = collect(repository(CommandStopFeature, BluetoothFeature, WifiFeature), 1) {
            sendFound("00:00:00:00:00:22")
        }
        // Denying BLUETOOTH_SCAN makes startScan throw, and denying ACCESS_WIFI_STATE takes out
        // Wi-Fi, yet the discovery store still arrives.
        assertEquals(listOf("connecting_date"), stores.map { it.dividers })
    }

    /** The LE scanner as the platform has it from API 31: scanning needs BLUETOOTH_SCAN. */
    @Implements(BluetoothLeScanner::class)
    class PermissionCheckingLeScanner : ShadowBluetoothLeScanner() {
        /**
         * checkSelfPermission gives 0, PERMISSION_GRANTED, when the permission is held; any other
         * value throws the SecurityException a real scanner would.
         */
        @Implementation
        override fun startScan(filters: List<ScanFilter>?, settings: ScanSettings?, callback: ScanCallback?) {
            if (RuntimeEnvironment.getApplication().checkSelfPermission(permission.BLUETOOTH_SCAN) != 0) {
                throw SecurityException("Need android.permission.BLUETOOTH_SCAN")
            }
            super.startScan(filters, settings, callback)
        }
    }
}
