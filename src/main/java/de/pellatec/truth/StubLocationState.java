/*
 * Implements LocationStateReader so that location is never reported as enabled and every query is
 * reported as not allowed.
 */
package de.pellatec.truth;

public final class StubLocationState implements LocationStateReader {
    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean isAllowed(LocationQuery locationQuery) {
        return false;
    }
}
