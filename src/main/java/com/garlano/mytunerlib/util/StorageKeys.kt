package com.garlano.mytunerlib.util

/** Storage key names: each resolves to itself. */
object StorageKeys {
    fun key(name: String): String = name
}
