package com.garlano.mytunerlib.network.payload.entries.json

import com.google.gson.JsonElement
import com.google.gson.JsonObject

object JsonHelper {
    /** The member under [name], or null when it is absent or JSON null. */
    fun optElement(o: JsonObject, name: String): JsonElement? = o.get(name)?.takeUnless { it.isJsonNull }
}
