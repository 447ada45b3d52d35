/*
 * Stops the BLE scan started with this callback; does nothing when the scanner is null.
 */
package com.garlano.mytunerlib.scan.ble

import android.bluetooth.le.BluetoothLeScanner

internal class StopBleScan(

        private val scanner: BluetoothLeScanner?,
        private val callback: BleScanCallback) : () -> Unit {

    override fun invoke() {
        scanner?.stopScan(callback)
    }
}
