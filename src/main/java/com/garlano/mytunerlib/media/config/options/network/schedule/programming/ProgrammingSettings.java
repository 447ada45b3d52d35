package com.garlano.mytunerlib.media.config.options.network.schedule.programming;

/**
 * The programming group of a settings row.
 */
public final class ProgrammingSettings {
    public final Boolean favoritesTimestamp;
    public final Long global;
    public final Boolean prevSport;
    public final Integer model;
    public final Long sports;
    public final Boolean summary;
    public final Boolean fulfilled;

    public ProgrammingSettings(Boolean favoritesTimestamp, Long global, Boolean prevSport, Integer model, Long sports, Boolean summary, Boolean fulfilled) {
        this.favoritesTimestamp = favoritesTimestamp;
        this.global = global;
        this.prevSport = prevSport;
        this.model = model;
        this.sports = sports;
        this.summary = summary;
        this.fulfilled = fulfilled;
    }
}
