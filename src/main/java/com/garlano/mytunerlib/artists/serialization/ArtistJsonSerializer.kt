package com.garlano.mytunerlib.artists.serialization

import com.garlano.mytunerlib.api.ArtistsResponse
import com.garlano.mytunerlib.core.KeyScope
import com.garlano.mytunerlib.util.JsonKeys.keyFor
import com.google.gson.JsonArray
import com.google.gson.JsonObject

internal object ArtistJsonSerializer {

    suspend fun serializeArtists(
        response: ArtistsResponse,
        scope: KeyScope,
    ): JsonArray {
        // One object per artist, in list order; an empty list gives an empty array.
        return response.artists.fold(JsonArray()) { array, entry ->
            array.add(
                JsonObject().apply {
                    // Every key goes through keyFor with the same scope; Gson writes null values
                    // as JSON null.
                    addProperty(keyFor("artist_display_name", scope), entry.artistDisplayName)
                    addProperty(keyFor("alarm_start", scope), entry.alarmStart)
                    addProperty(keyFor("artist_artwork", scope), entry.artistArtwork)
                    addProperty(keyFor("artist_name", scope), entry.artistName)
                    addProperty(keyFor("add_program_reminder", scope), entry.addProgramReminder)
                    addProperty(keyFor("command_stream", scope), entry.commandStream)
                    addProperty(keyFor("connecting", scope), entry.connecting)
                    addProperty(keyFor("country_code", scope), entry.countryCode)
                    addProperty(keyFor("country_preferences", scope), entry.countryPreferences)
                    addProperty(keyFor("country_station", scope), entry.countryStation)
                    addProperty(keyFor("country_type", scope), entry.countryType)
                    addProperty(keyFor("custom_radios", scope), entry.deviceId)
                    addProperty(keyFor("error_description", scope), entry.errorDescription)
                    addProperty(keyFor("global_ops", scope), entry.manufacturer)
                    addProperty(keyFor("rate_no", scope), entry.model)
                    addProperty(keyFor("extra_calendar_id", scope), entry.extraCalendarId)
                    addProperty(keyFor("rate_yes", scope), entry.rateYes)
                    addProperty(keyFor("team_name", scope), entry.teamName)
                },
            )
            // The fold must return the accumulator, since add itself returns nothing.
            array
        }
    }

    suspend fun serializeArtistsToString(response: ArtistsResponse): String {
        // Keys use the scope carried by the response itself.
        return serializeArtists(response, response.scope).toString()
    }
}
