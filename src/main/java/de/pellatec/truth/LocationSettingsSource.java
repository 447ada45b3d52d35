/*
 * Supplies location settings, the cache store and the checks that decide whether settings are
 * stale and whether a request should be made.
 */
package de.pellatec.truth;

public interface LocationSettingsSource {
    CacheStore getCacheStore();

    LocationSettingsData getSettingsData();

    Long getLastRefreshTime(LocationQuery locationQuery);

    Boolean getOverride();

    boolean isStale(LocationSettingsData locationSettingsData);

    boolean isSupported(boolean isEnabled);

    boolean isWithinWindow(long interval, LocationQuery locationQuery);

    boolean shouldRequest(LocationUpdate locationUpdate);
}
