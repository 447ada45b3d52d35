package com.garlano.mytunerlib.data.settings.model;

/**
 * The cities group of a settings row.
 */
public final class CitiesSettings {
    public final boolean favoritesTimestamp;
    public final long birth;
    public final long failed;
    public final long filter;
    public final int birthCity;
    public final long next;
    public final long operations;
    public final long prev;
    public final int startup;
    public final String sawRadiosPage;
    public final String appId;

    public CitiesSettings(boolean favoritesTimestamp, long birth, long failed, long filter, int birthCity, long next, long operations, long prev, int startup, String sawRadiosPage, String appId) {
        this.favoritesTimestamp = favoritesTimestamp;
        this.birth = birth;
        this.failed = failed;
        this.filter = filter;
        this.birthCity = birthCity;
        this.next = next;
        this.operations = operations;
        this.prev = prev;
        this.startup = startup;
        this.sawRadiosPage = sawRadiosPage;
        this.appId = appId;
    }
}
