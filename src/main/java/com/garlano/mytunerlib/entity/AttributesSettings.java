package com.garlano.mytunerlib.entity;

/**
 * The attributes group of a settings row.
 */
public final class AttributesSettings {
    public final Boolean favoritesTimestamp;
    public final Long player;
    public final Boolean terms;
    public final Long action;
    public final Long counter;
    public final Long duration;
    public final Float favorite;
    public final Integer genre;
    public final Long medium;
    public final Long network;
    public final Integer notify;
    public final Long playable;
    public final Long search;
    public final Float subscription;
    public final Long addedTracks;
    public final Float autoReverse;
    public final Long homeEntertainment;
    public final Integer playByPlay;
    public final Boolean tango;
    public final Long audioCodec;
    public final Long nationalSources;
    public final Integer tempo;
    public final Long trueCrime;

    public AttributesSettings(Boolean favoritesTimestamp, Long player, Boolean terms, Long action, Long counter, Long duration, Float favorite, Integer genre, Long medium, Long network, Integer notify, Long playable, Long search, Float subscription, Long addedTracks, Float autoReverse, Long homeEntertainment, Integer playByPlay, Boolean tango, Long audioCodec, Long nationalSources, Integer tempo, Long trueCrime) {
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
