package com.garlano.mytunerlib.data.location.request

/**
 * A location request: update interval and fastest interval in ms, smallest displacement in m,
 * priority (100 high accuracy, 102 balanced, 104 low power, 105 passive), longest batching delay in
 * ms, and optionally the number of updates and how long the request lasts in ms.
 */
class LocationRequest(
    val interval: Long,
    val minDistance: Float,
    val priority: Int,
    val fastestInterval: Long,
    val maxWaitTime: Long,
    val numUpdates: Int? = null,
    val expirationDuration: Long? = null
)
