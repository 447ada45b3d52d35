package com.garlano.mytunerlib.transport.payload.values

import com.garlano.mytunerlib.network.payload.entries.json.ApiRequest

/** Asks for the profile sections under [section], for the device named by [token]. */
class ProfileRequest(val section: String, val token: String) : ApiRequest {
    override val path: String get() = section
}
