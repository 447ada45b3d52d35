/*
 * Coordinates store scanning. scanAll merges up to three sources into one flow of StoreEntity
 * lists: BLE scan, classic Bluetooth discovery and wifi scans. Each source is switched on by a
 * config feature, and the last two also need a permission. Every source gets the same policy and
 * maximum age, and reads config and clock back from this repository. loadWifiScan returns a wifi
 * scan no further than config.maxAgeMillis from config.nowMillis, trying the shared cache before
 * fetching.
 */
package com.garlano.mytunerlib.scan.ble

import android.content.Context
import android.net.wifi.ScanResult
import com.garlano.mytunerlib.cache.ScanConfig
import com.garlano.mytunerlib.cache.policy.ScanPolicy
import com.garlano.mytunerlib.cache.policy.params.ScanPolicyParams
import com.garlano.mytunerlib.device.WifiManagerProvider
import com.garlano.mytunerlib.core.features.BluetoothFeature
import com.garlano.mytunerlib.core.features.CommandStopFeature
import com.garlano.mytunerlib.core.features.WifiFeature
import com.garlano.mytunerlib.data.local.db.tables.store.StoreEntity
import com.garlano.mytunerlib.scan.WifiScanResultsCache
import de.pellatec.truth.SystemServiceHelpers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.merge
import kotlin.math.abs

class ScanRepository(val context: Context, val config: ScanConfig) {

    val clock: () -> Long = ClockMillis.instance
    val defaultPolicy = makeScanPolicy()

    val discoveryStarter = BluetoothDiscoveryStarter(this)
    val wifiScanStarter = WifiScanStarter(this)
    val wifiFetcher: suspend () -> List<ScanResult>? = WifiScanResultsLoader(this)

    // Returns the cached wifi scan while it is fresh enough, else loads the current scan results.
    suspend fun loadWifiScan(): CachedWifiScan? {
        val maxAge = config.maxAgeMillis

        val latestScan = WifiScanResultsCache.lastScan
        // abs makes the check two-sided: with maxAge 60000 and nowMillis 100000, timestamps 30000
        // and 170000 are both rejected (70000 away), while 50000 is accepted.
        if (latestScan != null && abs(latestScan.timestamp - config.nowMillis) <= maxAge) {
            return latestScan
        }

        val scanResultData: List<ScanResult>? = wifiFetcher()
        // The first result that yields a timestamp stamps the whole batch; results without one are
        // skipped for this purpose.
        val scanTimestamp = scanResultData
                ?.mapNotNull { WifiManagerProvider.timestampOf(it) }
                ?.firstOrNull()
        // A null or empty fetch, or one where no result has a timestamp, yields null.
        val wifiScan = if (scanTimestamp != null && scanResultData != null && scanResultData.isNotEmpty()) {
            CachedWifiScan(scanTimestamp, scanResultData)
        } else {
            null
        }
        // Fetched results get the same freshness check, so a stale system scan also yields null;
        // nothing here writes the result into WifiScanResultsCache.
        return wifiScan?.takeIf { abs(it.timestamp - config.nowMillis) <= maxAge }
    }

    fun scanAll(scanner: ScanPolicy, maxAgeMillis: Long): Flow<List<StoreEntity>> {

        // BLE scan
        val bleScanAll: Flow<List<StoreEntity>> = takeIf { CommandStopFeature in config.features }
                ?.let {
                    // The scan starts only when the flow is collected, so a missing scan permission
                    // fails there: this source then contributes nothing and the others still run.
                    BleScanStarter(this, scanner, maxAgeMillis).start()
                            .catch { e -> if (e !is SecurityException) throw e }
                } ?: emptyFlow()

        // Feature and BLUETOOTH permission are checked when scanAll is called, not when the flow
        // is collected.
        val bluetoothDiscoverAll: Flow<List<StoreEntity>> = takeIf { BluetoothFeature in config.features }
                ?.takeIf { SystemServiceHelpers.hasPermission(context, "android.permission.BLUETOOTH") }
                ?.let {
                    val receiverHandler = BroadcastReceiverHandler(this)
                    val deviceFoundHandler = DeviceFoundHandler(this, scanner, maxAgeMillis)
                    // The action string is the platform's BluetoothDevice.ACTION_FOUND broadcast.
                    callbackFlow(BroadcastReceiverFlow("android.bluetooth.device.action.FOUND", this,
                            deviceFoundHandler, discoveryStarter, receiverHandler))
                }
                ?: emptyFlow()

        // Needs the wifi feature and ACCESS_WIFI_STATE, also checked at call time.
        val wifiScan: Flow<List<StoreEntity>> = takeIf { WifiFeature in config.features }
                ?.takeIf { SystemServiceHelpers.hasPermission(context, "android.permission.ACCESS_WIFI_STATE") }
                ?.let { channelFlow(WifiScanProducer(this, scanner, maxAgeMillis)) }
                ?: emptyFlow()

        // Flow of a List<StoreEntity> from each of:
        // 1. BLE scanner
        // 2. Bluetooth discovery
        // 3. Wifi discovery
        return merge(bleScanAll, bluetoothDiscoverAll, wifiScan)
    }
}


/**
 * Policy built from default params; scanAll uses the policy passed to it instead.
 */
private fun makeScanPolicy() = ScanPolicy(ScanPolicyParams())
