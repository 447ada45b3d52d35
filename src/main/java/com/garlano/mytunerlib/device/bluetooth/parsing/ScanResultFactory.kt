package com.garlano.mytunerlib.device.bluetooth.parsing

import android.bluetooth.le.ScanResult
import android.os.SystemClock
import com.garlano.mytunerlib.bluetooth.BluetoothDeviceUtils
import com.garlano.mytunerlib.cache.policy.ScanPolicyRequest
import com.garlano.mytunerlib.data.local.db.tables.store.StoreEntity
import kotlin.math.abs

/**
 * Turns one scanned device into a row of the store table: name in bundle, address in delete, device
 * type in details, the source tag in dividers, the result's wall-clock time in item, the signal
 * strength in searched, the scan time in external (shared by the whole scan), the low-energy flag in
 * headline and the creation time in add_event_reminder. A new row is not yet sent (hardware_model
 * false); started and add_program_reminder carry nothing a scan knows.
 */
object ScanResultFactory {

    /** Null when the result lies more than maxAgeMillis from nowMillis, or the request's filter drops it. */
    fun createStoreEntity(result: ScanResult, scanTime: Long, nowMillis: Long, maxAgeMillis: Long,
                          lowEnergy: Boolean, tag: String, request: ScanPolicyRequest,
                          currentTimeMillis: Long): StoreEntity? {
        val resultTime = currentTimeMillis - (SystemClock.elapsedRealtimeNanos() - result.timestampNanos) / 1_000_000
        val device = result.device
        return storeEntity(tag, lowEnergy, BluetoothDeviceUtils.getDeviceName(device),
                BluetoothDeviceUtils.getDeviceAddress(device), BluetoothDeviceUtils.getDeviceType(device),
                result.rssi, resultTime, scanTime, nowMillis, maxAgeMillis, request, currentTimeMillis)
    }

    /** The same for a classic Bluetooth or wifi result. */
    fun storeEntity(tag: String, lowEnergy: Boolean, name: String?, address: String?, type: Int?,
                    rssi: Int, resultTime: Long, scanTime: Long, nowMillis: Long, maxAgeMillis: Long,
                    request: ScanPolicyRequest, currentTimeMillis: Long): StoreEntity? {
        if (abs(resultTime - nowMillis) > maxAgeMillis) {
            return null
        }
        val entity = StoreEntity(0, currentTimeMillis, name, address, type, tag, resultTime,
                rssi.toLong(), scanTime, lowEnergy, null, false, "")
        return entity.takeIf { request.filter?.invoke(it) != false }
    }
}
