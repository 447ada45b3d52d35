package com.garlano.mytunerlib.bluetooth

import android.os.Build

/**
 * Whether this release can answer BluetoothDevice.getName() and getType(): getType() exists from
 * API 18 (JELLY_BEAN_MR2) on.
 */
object SdkSupportCheck : () -> Boolean {
    override fun invoke(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2
}
