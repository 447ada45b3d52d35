package de.pellatec.truth

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

object LocationUpdateJsonMapper {
    @JvmStatic
    fun toJson(update: LocationUpdate) = JsonObject().apply {
        addProperty("latitude", update.latitude)
        addProperty("longitude", update.longitude)
        addProperty("time", update.time)
    }
}

object LocationErrorJsonMapper {
    @JvmStatic
    fun toJson(error: LocationError) = JsonObject().apply { addProperty("error", error.message) }
}

object JsonHelpers {
    /** The object in input, or null when input is not a JSON object. */
    @JvmStatic
    fun parseJsonObject(input: String?): JsonObject? =
        runCatching { JsonParser.parseString(input).takeIf { it.isJsonObject }?.asJsonObject }.getOrNull()

    /** The value under key; an absent key and a JSON null both give null. */
    @JvmStatic
    fun getElement(json: JsonObject, key: String): JsonElement? = json.get(key)?.takeUnless { it.isJsonNull }
}
