package com.garlano.mytunerlib.network.payload.entries.json

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import de.pellatec.truth.JsonHelpers

object JsonHelper {
    /** The member under [name], or null when it is absent or JSON null. */
    fun optElement(json: JsonObject, name: String): JsonElement? = JsonHelpers.getElement(json, name)
}
