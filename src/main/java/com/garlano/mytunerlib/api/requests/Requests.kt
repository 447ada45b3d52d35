package com.garlano.mytunerlib.api.requests

import com.garlano.mytunerlib.network.payload.entries.json.ApiRequest

/** Asks whether the backend takes event batches now; sent before each run of batches. */
class StationsRequest : ApiRequest {
    override val path: String get() = "stations"
}

/** Asks for the config status (value and whether it changed). */
object ConfigRequest : ApiRequest {
    override val path: String get() = "config"
}
