package com.garlano.mytunerlib.network.payload.entries.json

/**
 * A request ApiService can send: it is posted as JSON (its fields) to [path] under the backend's
 * base URL.
 */
interface ApiRequest {
    val path: String
}
