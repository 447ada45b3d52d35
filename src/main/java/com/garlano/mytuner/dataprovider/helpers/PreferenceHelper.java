/*
 * Every getter turns the key's string resource id into text with getString and reads the default
 * shared preferences, returning the default when the key is absent; every putter opens its own
 * editor, writes one value and calls apply. The edit method lets a caller stage several values in
 * one editor so they land together under a single apply.
 */
package com.garlano.mytuner.dataprovider.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * Reads and writes the app's default shared preferences; each key is a string resource id whose
 * text is the preference name.
 */
public final class PreferenceHelper {

    /** Stages values in one editor, which {@link #edit} then applies. */
    public interface EditorBlock {
        void edit(SharedPreferences.Editor editor);
    }

    private PreferenceHelper() {
    }

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static int getInt(Context context, int keyId, int def) {
        return prefs(context).getInt(context.getString(keyId), def);
    }

    public static void putInt(Context context, int keyId, int value) {
        // apply updates the in-memory values at once and writes to disk in the background,
        // reporting no failure to the caller.
        prefs(context).edit().putInt(context.getString(keyId), value).apply();
    }

    public static long getLong(Context context, int keyId, long def) {
        return prefs(context).getLong(context.getString(keyId), def);
    }

    public static void putLong(Context context, int keyId, long value) {
        prefs(context).edit().putLong(context.getString(keyId), value).apply();
    }

    public static boolean getBoolean(Context context, int keyId, boolean def) {
        return prefs(context).getBoolean(context.getString(keyId), def);
    }

    public static void putBoolean(Context context, int keyId, boolean value) {
        prefs(context).edit().putBoolean(context.getString(keyId), value).apply();
    }

    public static String getString(Context context, int keyId, String def) {
        return prefs(context).getString(context.getString(keyId), def);
    }

    public static void putString(Context context, int keyId, String value) {
        prefs(context).edit().putString(context.getString(keyId), value).apply();
    }

    public static void edit(Context context, EditorBlock block) {
        SharedPreferences.Editor editor = prefs(context).edit();
        // If the block throws, apply is never reached and none of its staged values are saved.
        block.edit(editor);
        editor.apply();
    }
}
