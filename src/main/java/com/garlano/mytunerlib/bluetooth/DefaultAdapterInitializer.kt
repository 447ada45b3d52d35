package com.garlano.mytunerlib.bluetooth

import android.bluetooth.BluetoothAdapter

/**
 * The device's default Bluetooth adapter, or null where Bluetooth is not supported.
 */
object DefaultAdapterInitializer : () -> BluetoothAdapter? {
    @Suppress("DEPRECATION")
    override fun invoke(): BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
}
