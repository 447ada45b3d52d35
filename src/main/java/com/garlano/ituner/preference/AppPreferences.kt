package com.garlano.ituner.preference

import androidx.preference.PreferenceManager
import com.garlano.ituner.App

/** The user's app settings, read from the default shared preferences. */
object AppPreferences {
    private const val KEY_REGION_ID = "pref_region_id"

    /** regionId is the preferred region, 0 while none is chosen. */
    class Settings(val regionId: Long)

    val settings: Settings
        get() = Settings(PreferenceManager.getDefaultSharedPreferences(App.instance).getLong(KEY_REGION_ID, 0L))
}
