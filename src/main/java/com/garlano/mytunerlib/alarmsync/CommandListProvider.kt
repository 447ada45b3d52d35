/*
 * Turns the current alarm's parsed command list into feature objects, one entry per matching
 * command, in the order the commands appear. Reading source.alarm on each invoke means the list
 * reflects the alarm at call time.
 */
package com.garlano.mytunerlib.alarmsync

import com.garlano.mytunerlib.core.features.BluetoothFeature
import com.garlano.mytunerlib.core.features.CommandStopFeature
import com.garlano.mytunerlib.core.features.WifiFeature
import com.garlano.mytunerlib.core.parseCommaList
import com.garlano.mytunerlib.util.StorageKeys

class CommandListProvider(
    private val source: SyncSource
) : () -> List<Any> {
    override fun invoke(): List<Any> {
        val alarm = source.alarm
        val features = arrayListOf<Any>()
        // A command matching none of the keys adds nothing, and a repeated command adds its
        // feature again.
        for (command in alarm.parseCommaList()) {
            if (command == StorageKeys.key("command_stop")) {
                features.add(CommandStopFeature)
            }
            if (command == StorageKeys.key("connecting_date")) {
                features.add(BluetoothFeature)
            }
            if (command == StorageKeys.key("country_changed")) {
                features.add(WifiFeature)
            }
        }
        return features
    }
}
