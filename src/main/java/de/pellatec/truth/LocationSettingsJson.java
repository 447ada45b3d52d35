package de.pellatec.truth;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Maps LocationSettingsData to and from a flat JSON object. Key names must stay identical in
 * toJson and fromJson.
 */
public abstract class LocationSettingsJson {
    public static final JsonObject toJson(LocationSettingsData locationSettingsData) {
        JsonObject jsonObject = new JsonObject();
        // A null value from a getter is written as JSON null, not left out.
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
        // Boolean fields use the Boolean overload of addProperty and are also written as null when
        // absent.
        jsonObject.addProperty("use_flp_and_alm", locationSettingsData.isUseFlpAndAlm());
        jsonObject.addProperty("last_known_location_info_max_age", locationSettingsData.getLastKnownLocationInfoMaxAge());
        jsonObject.addProperty("is_enabled", locationSettingsData.isEnabled());
        return jsonObject;
    }

    public static final LocationSettingsData fromJson(String input) {
        JsonObject jsonObject = JsonHelpers.parseJsonObject(input);
        // When parseJsonObject yields null, no settings are built and null is returned.
        if (jsonObject == null) {
            return null;
        }
        // A missing key leaves its field null. A present value of the wrong type makes the typed
        // getter throw, which fails the whole parse.
        JsonElement element = JsonHelpers.getElement(jsonObject, "time_elapsed_interval");
        Long asLong = element != null ? Long.valueOf(element.getAsLong()) : null;
        JsonElement element2 = JsonHelpers.getElement(jsonObject, "fetch_settings_interval");
        Long asLong2 = element2 != null ? Long.valueOf(element2.getAsLong()) : null;
        JsonElement element3 = JsonHelpers.getElement(jsonObject, "send_vpn_change_constraint");
        Long asLong3 = element3 != null ? Long.valueOf(element3.getAsLong()) : null;
        JsonElement element4 = JsonHelpers.getElement(jsonObject, "send_location_change_constraint");
        Long asLong4 = element4 != null ? Long.valueOf(element4.getAsLong()) : null;
        JsonElement element5 = JsonHelpers.getElement(jsonObject, "send_time_elapsed_constraint");
        Long asLong5 = element5 != null ? Long.valueOf(element5.getAsLong()) : null;
        JsonElement element6 = JsonHelpers.getElement(jsonObject, "last_location_max_age");
        Long asLong6 = element6 != null ? Long.valueOf(element6.getAsLong()) : null;
        JsonElement element7 = JsonHelpers.getElement(jsonObject, "lr_interval");
        Long asLong7 = element7 != null ? Long.valueOf(element7.getAsLong()) : null;
        JsonElement element8 = JsonHelpers.getElement(jsonObject, "lr_priority");
        // lr_priority is read as an int and lr_smallest_displacement as a float; every other
        // numeric field is a long.
        Integer asInt = element8 != null ? Integer.valueOf(element8.getAsInt()) : null;
        JsonElement element9 = JsonHelpers.getElement(jsonObject, "lr_smallest_displacement");
        Float asFloat = element9 != null ? Float.valueOf(element9.getAsFloat()) : null;
        JsonElement element10 = JsonHelpers.getElement(jsonObject, "location_info_timeout");
        Long asLong8 = element10 != null ? Long.valueOf(element10.getAsLong()) : null;
        JsonElement element11 = JsonHelpers.getElement(jsonObject, "last_downloaded_at");
        Long asLong9 = element11 != null ? Long.valueOf(element11.getAsLong()) : null;
        JsonElement element12 = JsonHelpers.getElement(jsonObject, "use_flp_and_alm");
        Boolean asBoolean = element12 != null ? Boolean.valueOf(element12.getAsBoolean()) : null;
        JsonElement element13 = JsonHelpers.getElement(jsonObject, "last_known_location_info_max_age");
        Long asLong10 = element13 != null ? Long.valueOf(element13.getAsLong()) : null;
        JsonElement element14 = JsonHelpers.getElement(jsonObject, "is_enabled");
        // Arguments follow the constructor order, not the key order; is_enabled is read last and
        // passed last.
        return new LocationSettingsData(asLong, asLong2, asLong3, asLong4, asLong5, asLong6, asLong7, asInt, asFloat, asLong8, asLong9, asBoolean, asLong10, element14 != null ? Boolean.valueOf(element14.getAsBoolean()) : null);
    }
}
