package com.garlano.mytunerlib.dao;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Opens the key-value stores the database keeps beside its tables.
 */
public final class StoreFactory {

    /** The key-value store of this name, created on first use. */
    public static SharedPreferences create(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
