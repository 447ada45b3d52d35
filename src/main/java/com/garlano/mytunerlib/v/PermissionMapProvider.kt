/*
 * Maps Android permission names to the fixed ids 1 to 15, one id per name; because the object is
 * itself a function, PermissionMapProvider() builds the map.
 */
package com.garlano.mytunerlib.v

/**
 * The permissions that the permissions page reports, each with a stable numeric id: those that
 * the app's manifest declares.
 */
object PermissionMapProvider : () -> HashMap<String, Int> {
    /**
     * Each call returns a new HashMap, so a caller can change its copy without affecting anyone
     * else; a name that is not listed looks up as null.
     */
    override fun invoke(): HashMap<String, Int> = hashMapOf(
        "android.permission.INTERNET" to 1,
        "android.permission.ACCESS_NETWORK_STATE" to 2,
        "android.permission.WAKE_LOCK" to 3,
        "android.permission.MODIFY_AUDIO_SETTINGS" to 4,
        "android.permission.SCHEDULE_EXACT_ALARM" to 5,
        "android.permission.POST_NOTIFICATIONS" to 6,
        "android.permission.RECEIVE_BOOT_COMPLETED" to 7,
        "android.permission.BLUETOOTH" to 8,
        "android.permission.BLUETOOTH_ADMIN" to 9,
        "android.permission.BLUETOOTH_SCAN" to 10,
        "android.permission.BLUETOOTH_CONNECT" to 11,
        "android.permission.ACCESS_WIFI_STATE" to 12,
        "android.permission.CHANGE_WIFI_STATE" to 13,
        "android.permission.ACCESS_FINE_LOCATION" to 14,
        "android.permission.ACCESS_COARSE_LOCATION" to 15
    )
}
