package com.garlano.mytunerlib.scan.ble

import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import com.garlano.mytunerlib.cache.policy.ScanPolicy
import com.garlano.mytunerlib.data.local.db.tables.store.StoreEntity
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * Hands each BLE result, or batch of results, to the flow's scope for conversion. A failed scan
 * ends the BLE source.
 */
internal class BleScanCallback(
        private val scope: ProducerScope<List<StoreEntity>>,
        private val owner: ScanRepository,
        private val mutex: Mutex,
        private val policy: ScanPolicy,
        private val maxAgeMillis: Long
) : ScanCallback() {

    override fun onScanResult(callbackType: Int, result: ScanResult) {
        val scanTime = owner.clock()
        scope.launch { ScanResultHandler(mutex, result, owner, policy, scanTime, maxAgeMillis, scope).run() }
    }

    override fun onBatchScanResults(results: List<ScanResult>) {
        scope.launch { ScanResultCollector(owner, results, scope, mutex, policy, maxAgeMillis).run() }
    }

    override fun onScanFailed(errorCode: Int) {
        scope.close()
    }
}
