package com.garlano.mytunerlib.entity.calendar;

/**
 * The calendars group of a settings row.
 */
public final class CalendarsSettings {
    public final boolean favoritesTimestamp;
    public final int error;
    public final String preference;
    public final long player;

    public CalendarsSettings(boolean favoritesTimestamp, int error, String preference, long player) {
        this.favoritesTimestamp = favoritesTimestamp;
        this.error = error;
        this.preference = preference;
        this.player = player;
    }
}
