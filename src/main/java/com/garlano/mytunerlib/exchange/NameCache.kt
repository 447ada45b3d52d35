package com.garlano.mytunerlib.exchange

/** Names resolved while one request is built, so each name is resolved once per request. */
class NameCache {
    private val names = HashMap<String, String>()

    fun getOrPut(name: String, resolve: (String) -> String): String = synchronized(names) {
        names.getOrPut(name) { resolve(name) }
    }
}
