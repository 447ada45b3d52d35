package com.garlano.mytunerlib.service.content.awards;

/**
 * The award group of a settings row.
 */
public final class AwardSettings {
    public final Boolean favoritesTimestamp;
    public final Long solutions;
    public final Boolean suite;
    public final Long backupFrequency;
    public final Long contraption;
    public final Long coordinate;
    public final Long encoding;
    public final Long eventType;
    public final Long junkFiles;
    public final Long miles;
    public final Long performance;
    public final Long queries;
    public final Long reception;
    public final Long target;
    public final Long transition;
    public final Long truncation;
    public final Long soundAnalysis;

    public AwardSettings(Boolean favoritesTimestamp, Long solutions, Boolean suite, Long backupFrequency, Long contraption, Long coordinate, Long encoding, Long eventType, Long junkFiles, Long miles, Long performance, Long queries, Long reception, Long target, Long transition, Long truncation, Long soundAnalysis) {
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
