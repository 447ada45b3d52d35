package com.garlano.mytunerlib.scan.ble

import com.garlano.mytunerlib.device.WifiManagerProvider

/** Asks the system for a new wifi scan; its results are read by a later load. */
class WifiScanStarter(private val owner: ScanRepository) : () -> Boolean {
    @Suppress("DEPRECATION")
    override fun invoke(): Boolean = WifiManagerProvider.get(owner.context)?.startScan() ?: false
}
