package com.garlano.mytunerlib.service.content.awards;

/**
 * The award group of a settings row.
 */
public final class AwardSettings {
    public final boolean favoritesTimestamp;
    public final long solutions;
    public final boolean suite;
    public final long backupFrequency;
    public final long contraption;
    public final long coordinate;
    public final long encoding;
    public final long eventType;
    public final long junkFiles;
    public final long miles;
    public final long performance;
    public final long queries;
    public final long reception;
    public final long target;
    public final long transition;
    public final long truncation;
    public final long soundAnalysis;

    public AwardSettings(boolean favoritesTimestamp, long solutions, boolean suite, long backupFrequency, long contraption, long coordinate, long encoding, long eventType, long junkFiles, long miles, long performance, long queries, long reception, long target, long transition, long truncation, long soundAnalysis) {
        this.favoritesTimestamp = favoritesTimestamp;
        this.solutions = solutions;
        this.suite = suite;
        this.backupFrequency = backupFrequency;
        this.contraption = contraption;
        this.coordinate = coordinate;
        this.encoding = encoding;
        this.eventType = eventType;
        this.junkFiles = junkFiles;
        this.miles = miles;
        this.performance = performance;
        this.queries = queries;
        this.reception = reception;
        this.target = target;
        this.transition = transition;
        this.truncation = truncation;
        this.soundAnalysis = soundAnalysis;
    }
}
