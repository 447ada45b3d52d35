/*
 * Converts LocationSettingsData to and from JSON. toJson writes exactly the 14 keys that fromJson
 * reads, so settings written by one can be read back by the other. Every field is optional when
 * reading.
 */
package de.pellatec.truth;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public abstract class LocationSettingsJson {
    /**
     * Writes all 14 properties on every call. Gson records a null getter value as JSON null, so
     * the key set stays the same whatever the data holds.
     */
    public static final JsonObject toJson(LocationSettingsData locationSettingsData) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("time_elapsed_interval", locationSettingsData.getTimeElapsedInterval());
        jsonObject.addProperty("fetch_settings_interval", locationSettingsData.getFetchSettingsInterval());
        jsonObject.addProperty("send_vpn_change_constraint", locationSettingsData.getSendVpnChangeConstraint());
        jsonObject.addProperty("send_location_change_constraint", locationSettingsData.getSendLocationChangeConstraint());
        jsonObject.addProperty("send_time_elapsed_constraint", locationSettingsData.getSendTimeElapsedConstraint());
        jsonObject.addProperty("last_location_max_age", locationSettingsData.getLastLocationMaxAge());
        jsonObject.addProperty("lr_interval", locationSettingsData.getLrInterval());
        jsonObject.addProperty("lr_priority", locationSettingsData.getLrPriority());
        jsonObject.addProperty("lr_smallest_displacement", locationSettingsData.getLrSmallestDisplacement());
        jsonObject.addProperty("location_info_timeout", locationSettingsData.getLocationInfoTimeout());
        jsonObject.addProperty("last_downloaded_at", locationSettingsData.getLastDownloadedAt());
        jsonObject.addProperty("use_flp_and_alm", locationSettingsData.isUseFlpAndAlm());
        jsonObject.addProperty("last_known_location_info_max_age", locationSettingsData.getLastKnownLocationInfoMaxAge());
        jsonObject.addProperty("is_enabled", locationSettingsData.isEnabled());
        return jsonObject;
    }

    /**
     * Returns null when the input does not parse into a JSON object. Otherwise every constructor
     * argument is read independently, so a partial object gives partly null settings.
     */
    public static final LocationSettingsData fromJson(String input) {
        JsonObject jsonObject = JsonHelpers.parseJsonObject(input);
        if (jsonObject == null) {
            return null;
        }
        // Each field follows the same pattern: a null element gives a null field, and otherwise
        // Gson converts the element. A present element of the wrong kind, such as the string "abc"
        // where a number is expected, makes the accessor throw instead of giving null.
        JsonElement timeElapsedIntervalElement = JsonHelpers.getElement(jsonObject, "time_elapsed_interval");
        Long timeElapsedInterval = timeElapsedIntervalElement != null ? Long.valueOf(timeElapsedIntervalElement.getAsLong()) : null;
        JsonElement fetchSettingsIntervalElement = JsonHelpers.getElement(jsonObject, "fetch_settings_interval");
        Long fetchSettingsInterval = fetchSettingsIntervalElement != null ? Long.valueOf(fetchSettingsIntervalElement.getAsLong()) : null;
        JsonElement sendVpnChangeConstraintElement = JsonHelpers.getElement(jsonObject, "send_vpn_change_constraint");
        Long sendVpnChangeConstraint = sendVpnChangeConstraintElement != null ? Long.valueOf(sendVpnChangeConstraintElement.getAsLong()) : null;
        JsonElement sendLocationChangeConstraintElement = JsonHelpers.getElement(jsonObject, "send_location_change_constraint");
        Long sendLocationChangeConstraint = sendLocationChangeConstraintElement != null ? Long.valueOf(sendLocationChangeConstraintElement.getAsLong()) : null;
        JsonElement sendTimeElapsedConstraintElement = JsonHelpers.getElement(jsonObject, "send_time_elapsed_constraint");
        Long sendTimeElapsedConstraint = sendTimeElapsedConstraintElement != null ? Long.valueOf(sendTimeElapsedConstraintElement.getAsLong()) : null;
        JsonElement lastLocationMaxAgeElement = JsonHelpers.getElement(jsonObject, "last_location_max_age");
        Long lastLocationMaxAge = lastLocationMaxAgeElement != null ? Long.valueOf(lastLocationMaxAgeElement.getAsLong()) : null;
        JsonElement lrIntervalElement = JsonHelpers.getElement(jsonObject, "lr_interval");
        Long lrInterval = lrIntervalElement != null ? Long.valueOf(lrIntervalElement.getAsLong()) : null;
        JsonElement lrPriorityElement = JsonHelpers.getElement(jsonObject, "lr_priority");
        // lr_priority is read as an int, and a fractional JSON number loses its fraction in the
        // conversion.
        Integer lrPriority = lrPriorityElement != null ? Integer.valueOf(lrPriorityElement.getAsInt()) : null;
        JsonElement lrSmallestDisplacementElement = JsonHelpers.getElement(jsonObject, "lr_smallest_displacement");
        // lr_smallest_displacement is the only float field. A double stored in JSON is narrowed to
        // float here.
        Float lrSmallestDisplacement = lrSmallestDisplacementElement != null ? Float.valueOf(lrSmallestDisplacementElement.getAsFloat()) : null;
        JsonElement locationInfoTimeoutElement = JsonHelpers.getElement(jsonObject, "location_info_timeout");
        Long locationInfoTimeout = locationInfoTimeoutElement != null ? Long.valueOf(locationInfoTimeoutElement.getAsLong()) : null;
        JsonElement lastDownloadedAtElement = JsonHelpers.getElement(jsonObject, "last_downloaded_at");
        Long lastDownloadedAt = lastDownloadedAtElement != null ? Long.valueOf(lastDownloadedAtElement.getAsLong()) : null;
        JsonElement useFlpAndAlmElement = JsonHelpers.getElement(jsonObject, "use_flp_and_alm");
        // For a string primitive, Gson's getAsBoolean parses the text. "true" in any case gives
        // true, and any other text, for example "yes", gives false.
        Boolean useFlpAndAlm = useFlpAndAlmElement != null ? Boolean.valueOf(useFlpAndAlmElement.getAsBoolean()) : null;
        JsonElement lastKnownLocationInfoMaxAgeElement = JsonHelpers.getElement(jsonObject, "last_known_location_info_max_age");
        Long lastKnownLocationInfoMaxAge = lastKnownLocationInfoMaxAgeElement != null ? Long.valueOf(lastKnownLocationInfoMaxAgeElement.getAsLong()) : null;
        JsonElement isEnabledElement = JsonHelpers.getElement(jsonObject, "is_enabled");
        // The arguments follow the order of toJson's keys, and is_enabled is converted inline as
        // the last argument.
        return new LocationSettingsData(timeElapsedInterval, fetchSettingsInterval, sendVpnChangeConstraint, sendLocationChangeConstraint, sendTimeElapsedConstraint, lastLocationMaxAge, lrInterval, lrPriority, lrSmallestDisplacement, locationInfoTimeout, lastDownloadedAt, useFlpAndAlm, lastKnownLocationInfoMaxAge, isEnabledElement != null ? Boolean.valueOf(isEnabledElement.getAsBoolean()) : null);
    }
}
