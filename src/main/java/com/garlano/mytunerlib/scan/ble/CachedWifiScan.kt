package com.garlano.mytunerlib.scan.ble

import android.net.wifi.ScanResult

/** One wifi scan's results, stamped with the wall-clock time of the scan. */
class CachedWifiScan(val timestamp: Long, val results: List<ScanResult>)
