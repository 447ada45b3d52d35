package com.garlano.mytunerlib.media.config.options.network.schedule.programming;

/**
 * The programming group of a settings row.
 */
public final class ProgrammingSettings {
    public final boolean favoritesTimestamp;
    public final long global;
    public final boolean prevSport;
    public final int model;
    public final long sports;
    public final boolean summary;
    public final boolean fulfilled;

    public ProgrammingSettings(boolean favoritesTimestamp, long global, boolean prevSport, int model, long sports, boolean summary, boolean fulfilled) {
        this.favoritesTimestamp = favoritesTimestamp;
        this.global = global;
        this.prevSport = prevSport;
        this.model = model;
        this.sports = sports;
        this.summary = summary;
        this.fulfilled = fulfilled;
    }
}
