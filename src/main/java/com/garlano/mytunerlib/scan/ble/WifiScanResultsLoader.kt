package com.garlano.mytunerlib.scan.ble

import android.net.wifi.ScanResult
import com.garlano.mytunerlib.device.WifiManagerProvider

/** The wifi results the system holds now; null without a wifi manager. */
class WifiScanResultsLoader(private val owner: ScanRepository) : suspend () -> List<ScanResult>? {
    override suspend fun invoke(): List<ScanResult>? = WifiManagerProvider.get(owner.context)?.scanResults
}
