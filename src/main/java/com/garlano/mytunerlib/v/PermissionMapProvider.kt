package com.garlano.mytunerlib.v

/**
 * The permissions that the permissions page reports, each with a stable numeric id: those that
 * the app's manifest declares.
 */
object PermissionMapProvider : () -> HashMap<String, Int> {
    override fun invoke(): HashMap<String, Int> = hashMapOf(
        "android.permission.ACCESS_FINE_LOCATION" to 1,
        "android.permission.ACCESS_COARSE_LOCATION" to 2,
        "android.permission.ACCESS_BACKGROUND_LOCATION" to 3,
        "android.permission.BLUETOOTH_SCAN" to 4,
        "android.permission.BLUETOOTH_CONNECT" to 5,
        "android.permission.ACCESS_WIFI_STATE" to 6,
        "android.permission.POST_NOTIFICATIONS" to 7,
        "android.permission.SCHEDULE_EXACT_ALARM" to 8
    )
}
