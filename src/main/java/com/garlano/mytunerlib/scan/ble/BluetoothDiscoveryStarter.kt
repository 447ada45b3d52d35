package com.garlano.mytunerlib.scan.ble

import com.garlano.mytunerlib.bluetooth.BluetoothDeviceUtils

/**
 * Starts and cancels classic Bluetooth discovery on the default adapter, if there is one. From API
 * 31 both need BLUETOOTH_SCAN; without it they do nothing and answer false, so the receiver only
 * hears devices that other discoveries find.
 */
class BluetoothDiscoveryStarter(private val owner: ScanRepository) {

    fun start(): Boolean = try {
        BluetoothDeviceUtils.lazyBluetoothCheck.value?.startDiscovery() ?: false
    } catch (e: SecurityException) {
        false
    }

    fun cancel(): Boolean = try {
        BluetoothDeviceUtils.lazyBluetoothCheck.value?.cancelDiscovery() ?: false
    } catch (e: SecurityException) {
        false
    }
}
