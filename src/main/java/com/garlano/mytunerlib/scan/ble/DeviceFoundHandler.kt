package com.garlano.mytunerlib.scan.ble

import android.bluetooth.BluetoothDevice
import android.content.Intent
import com.garlano.mytunerlib.bluetooth.BluetoothDeviceUtils
import com.garlano.mytunerlib.cache.policy.ScanPolicy
import com.garlano.mytunerlib.cache.policy.ScanPolicyRequest
import com.garlano.mytunerlib.data.local.db.tables.store.StoreEntity
import com.garlano.mytunerlib.device.bluetooth.parsing.ScanResultFactory

/**
 * Converts a device-found broadcast of classic discovery into stores. Like BLE results tagged with
 * the command that turns their source on ("command_stop"), these carry "connecting_date".
 */
internal class DeviceFoundHandler(
        private val owner: ScanRepository,
        private val policy: ScanPolicy,
        private val maxAgeMillis: Long
) : (Intent) -> List<StoreEntity> {

    override fun invoke(intent: Intent): List<StoreEntity> {
        val device = BluetoothDeviceUtils.getDeviceFromIntent(intent) ?: return emptyList()
        val rssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, Short.MIN_VALUE).toInt()
        val now = owner.clock()
        return listOfNotNull(ScanResultFactory.storeEntity("connecting_date", false,
                BluetoothDeviceUtils.getDeviceName(device), BluetoothDeviceUtils.getDeviceAddress(device),
                BluetoothDeviceUtils.getDeviceType(device), rssi, now, now, owner.config.nowMillis,
                maxAgeMillis, ScanPolicyRequest(policy.params, null), System.currentTimeMillis()))
    }
}
