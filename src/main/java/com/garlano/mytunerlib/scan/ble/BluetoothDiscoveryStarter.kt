package com.garlano.mytunerlib.scan.ble

import com.garlano.mytunerlib.bluetooth.BluetoothDeviceUtils

/** Starts and cancels classic Bluetooth discovery on the default adapter, if there is one. */
class BluetoothDiscoveryStarter(private val owner: ScanRepository) {

    fun start(): Boolean = BluetoothDeviceUtils.lazyBluetoothCheck.value?.startDiscovery() ?: false

    fun cancel(): Boolean = BluetoothDeviceUtils.lazyBluetoothCheck.value?.cancelDiscovery() ?: false
}
