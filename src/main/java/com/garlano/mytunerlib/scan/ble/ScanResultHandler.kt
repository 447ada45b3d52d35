/*
 * Converts a single BLE scan result, using a scan time supplied by the caller, and sends it as a
 * one-element list. This is the one-result counterpart of ScanResultCollector, with the same
 * conversion arguments and the same mutex discipline.
 */
package com.garlano.mytunerlib.scan.ble

import android.bluetooth.le.ScanResult
import com.garlano.mytunerlib.cache.policy.ScanPolicy
import com.garlano.mytunerlib.cache.policy.ScanPolicyRequest
import com.garlano.mytunerlib.device.bluetooth.parsing.ScanResultFactory
import com.garlano.mytunerlib.data.local.db.tables.store.StoreEntity
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class ScanResultHandler(
        private val lock: Mutex,
        private val scanResult: ScanResult,
        private val owner: ScanRepository,
        private val policy: ScanPolicy,
        private val scanTimeMillis: Long,
        private val maxAgeMillis: Long,
        private val channel: ProducerScope<List<StoreEntity>>
) {
    suspend fun run() {
        // Holding the lock keeps this conversion from overlapping any other conversion that shares
        // the same mutex.
        val stored = lock.withLock {
            try {
                ScanResultFactory.createStoreEntity(
                        scanResult,
                        scanTimeMillis,
                        owner.config.nowMillis,
                        maxAgeMillis,
                        true,
                        "command_stop",
                        ScanPolicyRequest(policy.params, null),
                        System.currentTimeMillis())
            } catch (e: SecurityException) {
                // A SecurityException during conversion means nothing is sent for this result.
                null
            }
        }

        if (stored != null) {
            // trySend does not suspend; a full or closed channel drops the entity silently.
            channel.trySend(listOf(stored))
        }
    }
}
