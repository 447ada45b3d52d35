package com.garlano.mytunerlib.scan.ble

import android.bluetooth.BluetoothAdapter
import com.garlano.mytunerlib.bluetooth.BluetoothDeviceUtils

/**
 * Starts and cancels classic Bluetooth discovery on the default adapter, if there is one. From API
 * 31 both need BLUETOOTH_SCAN; without it they do nothing and answer false, so the receiver only
 * hears devices that other discoveries find.
 */
class BluetoothDiscoveryStarter(private val owner: ScanRepository) {

    fun start(): Boolean = onAdapter { it.startDiscovery() }

    fun cancel(): Boolean = onAdapter { it.cancelDiscovery() }

    private inline fun onAdapter(call: (BluetoothAdapter) -> Boolean): Boolean = try {
        BluetoothDeviceUtils.defaultAdapter.value?.let(call) ?: false
    } catch (e: SecurityException) {
        false
    }
}
