package com.garlano.mytunerlib.scan.ble

import android.content.BroadcastReceiver

internal class BroadcastReceiverHandler(val owner: ScanRepository)
    : (BroadcastReceiver) -> Unit {
    // Intentionally does nothing with the receiver.
    override fun invoke(receiver: BroadcastReceiver) {
    }
}
