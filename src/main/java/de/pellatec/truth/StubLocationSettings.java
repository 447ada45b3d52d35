/*
 * Implements LocationSettingsSource as a stub: apart from its own in-memory cache, every query
 * gives null or false whatever its arguments.
 */
package de.pellatec.truth;

public final class StubLocationSettings implements LocationSettingsSource {
    /**
     * Each instance creates its own InMemoryCacheStore, so two stubs never share cached entries.
     */
    public final CacheStore cache = new InMemoryCacheStore();

    @Override
    public Long getLastRefreshTime(LocationQuery fallbackQuery) {
        return null;
    }

    @Override
    public boolean isStale(LocationSettingsData data) {
        return false;
    }

    @Override
    public CacheStore getCacheStore() {
        return this.cache;
    }

    @Override
    public LocationSettingsData getSettingsData() {
        // Callers get null here instead of default settings data.
        return null;
    }

    @Override
    public boolean isSupported(boolean fallbackEnabled) {
        return false;
    }

    @Override
    public Boolean getOverride() {
        return null;
    }

    @Override
    public boolean shouldRequest(LocationUpdate update) {
        // Always false, so no update ever counts as one that should trigger a request.
        return false;
    }

    @Override
    public boolean isWithinWindow(long windowMillis, LocationQuery fallbackQuery) {
        return false;
    }
}
