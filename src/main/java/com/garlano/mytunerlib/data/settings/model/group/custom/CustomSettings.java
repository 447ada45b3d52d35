package com.garlano.mytunerlib.data.settings.model.group.custom;

/**
 * The custom group of a settings row.
 */
public final class CustomSettings {
    public final boolean favoritesTimestamp;
    public final boolean description;
    public final long episodes;
    public final boolean teams;
    public final long extra;
    public final long toggled;
    public final long indicator;
    public final int locale;
    public final long music;
    public final int operation;
    public final float origin;
    public final long screen;
    public final String user;
    public final long orchestral;

    public CustomSettings(boolean favoritesTimestamp, boolean description, long episodes, boolean teams, long extra, long toggled, long indicator, int locale, long music, int operation, float origin, long screen, String user, long orchestral) {
        this.favoritesTimestamp = favoritesTimestamp;
        this.description = description;
        this.episodes = episodes;
        this.teams = teams;
        this.extra = extra;
        this.toggled = toggled;
        this.indicator = indicator;
        this.locale = locale;
        this.music = music;
        this.operation = operation;
        this.origin = origin;
        this.screen = screen;
        this.user = user;
        this.orchestral = orchestral;
    }
}
