package com.garlano.mytunerlib.entity;

/**
 * The attributes group of a settings row.
 */
public final class AttributesSettings {
    public final boolean favoritesTimestamp;
    public final long player;
    public final boolean terms;
    public final long action;
    public final long counter;
    public final long duration;
    public final float favorite;
    public final int genre;
    public final long medium;
    public final long network;
    public final Integer notify;
    public final Long playable;
    public final long search;
    public final float subscription;
    public final long addedTracks;
    public final float autoReverse;
    public final long homeEntertainment;
    public final int playByPlay;
    public final boolean tango;
    public final long audioCodec;
    public final long nationalSources;
    public final int tempo;
    public final long trueCrime;

    public AttributesSettings(boolean favoritesTimestamp, long player, boolean terms, long action, long counter, long duration, float favorite, int genre, long medium, long network, Integer notify, Long playable, long search, float subscription, long addedTracks, float autoReverse, long homeEntertainment, int playByPlay, boolean tango, long audioCodec, long nationalSources, int tempo, long trueCrime) {
        this.favoritesTimestamp = favoritesTimestamp;
        this.player = player;
        this.terms = terms;
        this.action = action;
        this.counter = counter;
        this.duration = duration;
        this.favorite = favorite;
        this.genre = genre;
        this.medium = medium;
        this.network = network;
        this.notify = notify;
        this.playable = playable;
        this.search = search;
        this.subscription = subscription;
        this.addedTracks = addedTracks;
        this.autoReverse = autoReverse;
        this.homeEntertainment = homeEntertainment;
        this.playByPlay = playByPlay;
        this.tango = tango;
        this.audioCodec = audioCodec;
        this.nationalSources = nationalSources;
        this.tempo = tempo;
        this.trueCrime = trueCrime;
    }
}
