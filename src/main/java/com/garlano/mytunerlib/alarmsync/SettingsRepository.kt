package com.garlano.mytunerlib.alarmsync

import com.garlano.mytunerlib.data.alarmsync.local.settings.SettingsSource
import com.garlano.mytunerlib.data.storage.local.LocalCache
import com.garlano.mytunerlib.data.storage.local.prefs.PreferenceStore
import com.garlano.mytunerlib.radio.DeviceDataRepository

/** The sync client's local side: its preferences, the database tables, the device id and device data. */
class SettingsRepository(
    val preferences: PreferenceStore,
    val cache: LocalCache,
    val deviceDataSource: DeviceDataRepository
) : SettingsSource {
    /** The device id once read from (or first written to) the preferences. */
    @Volatile
    var deviceId: String? = null
    val deviceIdLock = Any()
}
