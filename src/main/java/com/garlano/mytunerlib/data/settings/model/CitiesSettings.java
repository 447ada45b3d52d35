/*
 * Immutable holder of the cities group of a settings row, with every value boxed so that any of
 * them can be absent; getQueryLimit turns startup into a query limit.
 */
package com.garlano.mytunerlib.data.settings.model;

/**
 * The cities group of a settings row.
 */
public final class CitiesSettings {
    public final Boolean favoritesTimestamp;
    public final Long birth;
    public final Long failed;
    public final Long filter;
    public final Integer birthCity;
    public final Long next;
    public final Long operations;
    public final Long prev;
    public final Integer startup;
    public final String sawRadiosPage;
    public final String appId;

    /**
     * Arguments follow the field order and are stored without checks.
     */
    public CitiesSettings(Boolean favoritesTimestamp, Long birth, Long failed, Long filter, Integer birthCity, Long next, Long operations, Long prev, Integer startup, String sawRadiosPage, String appId) {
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

    /** The most groups one daily report takes: the startup value, or no limit (SQLite's -1) when unset. */
    public int getQueryLimit() {
        // Unboxes startup when it is set: 20 gives 20, and 0 gives 0, which differs from the -1 of
        // the unset case.
        return startup != null ? startup : -1;
    }
}
