package com.garlano.mytunerlib.data.storage.local.prefs

import android.content.SharedPreferences

/** The preferences the sync client keeps: the auth token and its time, the device id, the burst value. */
class PreferenceStore(val sharedPreferences: SharedPreferences) {
    val tokenTimeKey: String = "auth_token_time"
    val deviceIdKey: String = "device_id"
    val burstKey: String = "burst"

    fun tokenKey(): String = "auth_token"
}
