package com.garlano.mytunerlib.scan.ble

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.garlano.mytunerlib.data.local.db.tables.store.StoreEntity
import com.garlano.mytunerlib.utils.awaitProducerClose
import kotlinx.coroutines.channels.ProducerScope

/**
 * A callbackFlow block: registers a receiver for action, starts discovery and sends the stores of
 * each broadcast; on close it cancels discovery and unregisters the receiver.
 */
internal class BroadcastReceiverFlow(
        private val action: String,
        private val owner: ScanRepository,
        private val handler: DeviceFoundHandler,
        private val discovery: BluetoothDiscoveryStarter,
        private val onRegistered: (BroadcastReceiver) -> Unit
) : suspend ProducerScope<List<StoreEntity>>.() -> Unit {

    override suspend fun invoke(scope: ProducerScope<List<StoreEntity>>) {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val stores = handler(intent)
                if (stores.isNotEmpty()) {
                    scope.trySend(stores)
                }
            }
        }
        owner.context.registerReceiver(receiver, IntentFilter(action))
        onRegistered(receiver)
        discovery.start()
        awaitProducerClose(scope) {
            discovery.cancel()
            owner.context.unregisterReceiver(receiver)
        }
    }
}
