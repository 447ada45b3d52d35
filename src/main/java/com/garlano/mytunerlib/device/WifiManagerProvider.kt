package com.garlano.mytunerlib.device

import android.content.Context
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.SystemClock

object WifiManagerProvider {

    fun get(context: Context): WifiManager? =
            context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager

    /** Wall-clock ms of a result, from its timestamp in µs since boot; null when it has none. */
    fun timestampOf(result: ScanResult): Long? = result.timestamp.takeIf { it > 0 }
            ?.let { System.currentTimeMillis() - (SystemClock.elapsedRealtime() - it / 1000) }
}
