package com.garlano.mytunerlib.network

/** One key/value fact about the device, sent with every sync request. */
data class DeviceAttribute(val key: String, val value: String)
