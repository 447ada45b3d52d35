/*
 * An immutable key and value pair, read through key() and value().
 */
package com.garlano.mytunerlib.api.device.data.result

class DeviceData(private val key: String, private val value: String) {
    fun key(): String = key

    fun value(): String = value
}
