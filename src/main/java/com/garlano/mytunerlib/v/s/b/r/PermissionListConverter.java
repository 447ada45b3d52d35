/*
 * Converts the dub.airplay list to JSON text and back, using one Gson instance shared by all
 * calls.
 */
package com.garlano.mytunerlib.v.s.b.r;

import com.garlano.mytunerlib.u.s.a.m.PermissionStatus;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the dub.airplay list as JSON text.
 */
public final class PermissionListConverter {
    private static final Gson GSON = new Gson();

    public static ArrayList<PermissionStatus> fromString(String value) {
        if (value == null) {
            return new ArrayList<>();
        }
        // The TypeToken subclass keeps the generic type, so the elements come back as
        // PermissionStatus objects rather than maps.
        return GSON.fromJson(value, new TypeToken<ArrayList<PermissionStatus>>() { }.getType());
    }

    public static String fromList(List<PermissionStatus> list) {
        // A null list gives the text "null", which fromString reads back as null rather than as an
        // empty list.
        return GSON.toJson(list);
    }
}
