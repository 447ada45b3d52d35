/*
 * Converts a LocationInfo into a flat Gson JsonObject with six snake_case keys.
 */
package de.pellatec.truth;

import com.google.gson.JsonObject;

public abstract class CoarseLocationJsonMapper {
    /**
     * Every call writes the same six keys in a fixed order, each from one getter. Gson's
     * addProperty stores a null String value as JSON null instead of leaving the key out.
     */
    public static final JsonObject toJson(LocationInfo locationInfo) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("latitude_coarse", locationInfo.getLatitude());
        jsonObject.addProperty("longitude_coarse", locationInfo.getLongitude());
        jsonObject.addProperty("vpn_status", locationInfo.getVpnStatus());
        jsonObject.addProperty("connection_status", locationInfo.getConnectionStatus());
        jsonObject.addProperty("postal_code", locationInfo.getPostalCode());
        jsonObject.addProperty("app", locationInfo.getApp());
        return jsonObject;
    }
}
