/*
 * Runs one BLE scan as a cold flow of store entity lists. Collecting the flow builds a callback,
 * starts the scanner with it and then waits until the producer closes. On close, StopBleScan stops
 * the scan with that same callback.
 */
package com.garlano.mytunerlib.scan.ble

import android.bluetooth.le.ScanSettings
import com.garlano.mytunerlib.cache.policy.ScanPolicy
import com.garlano.mytunerlib.bluetooth.BluetoothDeviceUtils
import com.garlano.mytunerlib.data.local.db.tables.store.StoreEntity
import com.garlano.mytunerlib.utils.awaitProducerClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.sync.Mutex

internal class BleScanStarter(
        private val owner: ScanRepository,
        private val policy: ScanPolicy,
        private val maxAgeMillis: Long
) {

    fun start(): Flow<List<StoreEntity>> = callbackFlow {
        // A new mutex for each collection, handed to the callback together with this producer
        // scope.
        val scanMutex = Mutex()
        val bleScanCb = BleScanCallback(this, owner, scanMutex, policy, maxAgeMillis)
        val btAdapter = BluetoothDeviceUtils.defaultAdapter.value
        val leScanner = btAdapter?.bluetoothLeScanner
        // Opportunistic mode only receives results that other apps' scans produce; otherwise the
        // builder's default scan mode is used.
        val settings = if (owner.config.opportunisticScan) {
            ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_OPPORTUNISTIC)
        } else {
            ScanSettings.Builder()
        }.build()
        // A throw from startScan, such as a SecurityException, closes the flow with that error.
        // With no adapter or scanner, the ?. call skips startScan and raises nothing.
        kotlin.runCatching { leScanner?.startScan(null, settings, bleScanCb) }.onFailure { t -> close(t) }
        awaitProducerClose(this, StopBleScan(leScanner, bleScanCb))
    }
}
