package com.garlano.mytunerlib.data.settings.model.group.custom;

/**
 * The custom group of a settings row.
 */
public final class CustomSettings {
    public final Boolean favoritesTimestamp;
    public final Boolean description;
    public final Long episodes;
    public final Boolean teams;
    public final Long extra;
    public final Long toggled;
    public final Long indicator;
    public final Integer locale;
    public final Long music;
    public final Integer operation;
    public final Float origin;
    public final Long screen;
    public final String user;
    public final Long orchestral;

    public CustomSettings(Boolean favoritesTimestamp, Boolean description, Long episodes, Boolean teams, Long extra, Long toggled, Long indicator, Integer locale, Long music, Integer operation, Float origin, Long screen, String user, Long orchestral) {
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
