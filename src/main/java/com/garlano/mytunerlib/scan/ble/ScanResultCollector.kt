/*
 * Builds one StoreEntity per BLE scan result in a batch, each conversion holding the shared scan
 * mutex. Only the non-null entities are kept and sent together as one list into the producer
 * channel. Every entity in the batch gets the same scan time, read once from the repository clock
 * before the loop.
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

// Converts a batch of BLE scan results and sends the converted ones as one list.
internal class ScanResultCollector(
        private val owner: ScanRepository,
        private val scanList: List<ScanResult>,
        private val channel: ProducerScope<List<StoreEntity>>,
        private val scanMutex: Mutex,
        private val policy: ScanPolicy,
        private val maxAgeMillis: Long
) {
    suspend fun run() {
        val scanTime = owner.clock()
        val scanResults = buildList {
            scanList.forEach { scanResult ->
                val stored = scanMutex.withLock {
                    // A SecurityException drops only that result; the rest of the batch is still
                    // converted.
                    try {
                        ScanResultFactory.createStoreEntity(
                                scanResult,
                                scanTime,
                                owner.config.nowMillis,
                                maxAgeMillis,
                                true,
                                "command_stop",
                                ScanPolicyRequest(policy.params, null),
                                System.currentTimeMillis())
                    } catch (e: SecurityException) {
                        null
                    }
                }
                if (stored != null) {
                    add(stored)
                }
            }
        }

        // If every conversion fails, nothing is sent, so collectors never receive an empty list
        // from here.
        if (scanResults.isNotEmpty()) {
            // trySend does not suspend; if the channel is full or closed, the batch is dropped
            // without error.
            channel.trySend(scanResults)
        }
    }
}
