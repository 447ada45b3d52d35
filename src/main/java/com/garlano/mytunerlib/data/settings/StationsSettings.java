package com.garlano.mytunerlib.data.settings;

/**
 * The stations group of a settings row.
 */
public final class StationsSettings {
    public final Boolean favoritesTimestamp;

    public StationsSettings(Boolean favoritesTimestamp) {
        this.favoritesTimestamp = favoritesTimestamp;
    }
}
