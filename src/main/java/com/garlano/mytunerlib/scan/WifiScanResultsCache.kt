package com.garlano.mytunerlib.scan

import com.garlano.mytunerlib.scan.ble.CachedWifiScan

/** The last wifi scan of this process. */
object WifiScanResultsCache {
    @Volatile
    var lastScan: CachedWifiScan? = null
}
