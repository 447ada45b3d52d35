package com.garlano.mytunerlib.artists.navigation.store;

import android.content.SharedPreferences;

/**
 * Holds the "navigation" key-value store.
 */
public final class NavigationStore {
    public SharedPreferences store;
}
