package com.garlano.mytunerlib.entity.calendar;

/**
 * The calendars group of a settings row.
 */
public final class CalendarsSettings {
    public final Boolean favoritesTimestamp;
    public final Integer error;
    public final String preference;
    public final Long player;

    public CalendarsSettings(Boolean favoritesTimestamp, Integer error, String preference, Long player) {
        this.favoritesTimestamp = favoritesTimestamp;
        this.error = error;
        this.preference = preference;
        this.player = player;
    }
}
