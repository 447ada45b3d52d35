/*
 * Dispatches a LocationPayload to the JSON mapper for its concrete type. The instanceof checks run
 * in order and the first match wins.
 */
package de.pellatec.truth;

import com.google.gson.JsonObject;

import kotlin.NoWhenBranchMatchedException;

public abstract class LocationPayloadJsonMapper {
    public static final JsonObject toJson(LocationPayload locationPayload) {
        if (locationPayload instanceof LocationSettingsData) {
            return LocationSettingsJson.toJson((LocationSettingsData) locationPayload);
        } else if (locationPayload instanceof LocationInfo) {
            return CoarseLocationJsonMapper.toJson((LocationInfo) locationPayload);
        } else if (locationPayload instanceof LocationUpdate) {
            return LocationUpdateJsonMapper.toJson((LocationUpdate) locationPayload);
        } else if (locationPayload instanceof LocationError) {
            return LocationErrorJsonMapper.toJson((LocationError) locationPayload);
        } else {
            // A null payload or any other LocationPayload implementation matches no branch and
            // throws here.
            throw new NoWhenBranchMatchedException();
        }
    }
}
