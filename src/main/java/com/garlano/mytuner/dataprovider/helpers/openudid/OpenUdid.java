package com.garlano.mytuner.dataprovider.helpers.openudid;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;

/**
 * The device's open unique id: 16 random bytes in hex, made on first request and kept in the
 * app's preferences, so every later request gets the same id.
 */
public final class OpenUdid {

    /** Receives the id; it is never null. */
    public interface Callback {
        void complete(String openUDID);
    }

    private static final String PREFS_NAME = "openudid_prefs";
    private static final String PREF_KEY = "openudid";

    private OpenUdid() {
    }

    public static void request(Context context, Callback callback) {
        callback.complete(getOrCreate(context));
    }

    private static synchronized String getOrCreate(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String id = prefs.getString(PREF_KEY, null);
        if (id == null) {
            byte[] bytes = new byte[16];
            new SecureRandom().nextBytes(bytes);
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                hex.append(String.format("%02x", b));
            }
            id = hex.toString();
            prefs.edit().putString(PREF_KEY, id).commit();
        }
        return id;
    }
}
