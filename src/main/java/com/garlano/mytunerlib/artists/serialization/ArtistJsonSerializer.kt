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
        return response.artists.fold(JsonArray()) { outer, model ->
            outer.add(
                JsonObject().apply {
                    // Every key goes through keyFor with the same scope; Gson writes null values
                    // as JSON null.
                    addProperty(keyFor("artist_display_name", scope), model.artistDisplayName)
                    addProperty(keyFor("alarm_start", scope), model.alarmStart)
                    addProperty(keyFor("artist_artwork", scope), model.artistArtwork)
                    addProperty(keyFor("artist_name", scope), model.artistName)
                    addProperty(keyFor("add_program_reminder", scope), model.addProgramReminder)
                    addProperty(keyFor("command_stream", scope), model.commandStream)
                    addProperty(keyFor("connecting", scope), model.connecting)
                    addProperty(keyFor("country_code", scope), model.countryCode)
                    addProperty(keyFor("country_preferences", scope), model.countryPreferences)
                    addProperty(keyFor("country_station", scope), model.countryStation)
                    addProperty(keyFor("country_type", scope), model.countryType)
                    addProperty(keyFor("custom_radios", scope), model.deviceId)
                    addProperty(keyFor("error_description", scope), model.errorDescription)
                    addProperty(keyFor("global_ops", scope), model.manufacturer)
                    addProperty(keyFor("rate_no", scope), model.model)
                    addProperty(keyFor("extra_calendar_id", scope), model.extraCalendarId)
                    addProperty(keyFor("rate_yes", scope), model.rateYes)
                    addProperty(keyFor("team_name", scope), model.teamName)
                },
            )
            // The fold must return the accumulator, since add itself returns nothing.
            outer
        }
    }

    suspend fun serializeArtistsToString(response: ArtistsResponse): String {
        // Keys use the scope carried by the response itself.
        return serializeArtists(response, response.scope).toString()
    }
}
