package com.garlano.mytunerlib.artists

import com.garlano.mytunerlib.service.ArtistModel
import com.garlano.mytunerlib.util.StorageKeys
import com.google.gson.JsonObject

/**
 * Usable as a plain function; each call builds a new JSON object holding two properties.
 */
object ArtistJsonMapper : (ArtistModel) -> JsonObject {
    override fun invoke(model: ArtistModel): JsonObject {
        return JsonObject().apply {
            addProperty(StorageKeys.key("artist"), model.artist)
            addProperty(StorageKeys.key("artists"), model.artists)
        }
    }
}
