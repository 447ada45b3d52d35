package com.garlano.mytunerlib.data.settings;

/**
 * The stations group of a settings row.
 */
public final class StationsSettings {
    public final boolean favoritesTimestamp;

    public StationsSettings(boolean favoritesTimestamp) {
        this.favoritesTimestamp = favoritesTimestamp;
    }
}
