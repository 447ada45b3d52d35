package com.garlano.mytunerlib.scan.ble

import com.garlano.mytunerlib.cache.policy.ScanPolicy
import com.garlano.mytunerlib.cache.policy.ScanPolicyRequest
import com.garlano.mytunerlib.data.local.db.tables.store.StoreEntity
import com.garlano.mytunerlib.device.WifiManagerProvider
import com.garlano.mytunerlib.device.bluetooth.parsing.ScanResultFactory
import com.garlano.mytunerlib.scan.WifiScanResultsCache
import kotlinx.coroutines.channels.ProducerScope

/**
 * A channelFlow block: sends the stores of a fresh wifi scan (tagged "country_changed", the
 * command that turns wifi on) and keeps that scan in the cache. Without a fresh scan it asks the
 * system for a new one, which a later call reads.
 */
internal class WifiScanProducer(
        private val owner: ScanRepository,
        private val policy: ScanPolicy,
        private val maxAgeMillis: Long
) : suspend ProducerScope<List<StoreEntity>>.() -> Unit {

    override suspend fun invoke(scope: ProducerScope<List<StoreEntity>>) {
        val scan = owner.loadWifiScan()
        if (scan == null) {
            owner.wifiScanStarter()
            return
        }
        WifiScanResultsCache.lastScan = scan
        val scanTime = owner.clock()
        val stores = scan.results.mapNotNull {
            ScanResultFactory.storeEntity("country_changed", false, it.SSID, it.BSSID, null, it.level,
                    WifiManagerProvider.timestampOf(it) ?: scan.timestamp, scanTime,
                    owner.config.nowMillis, maxAgeMillis, ScanPolicyRequest(policy.params, null),
                    System.currentTimeMillis())
        }
        if (stores.isNotEmpty()) {
            scope.send(stores)
        }
    }
}
