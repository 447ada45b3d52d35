/*
 * Two yes-or-no checks: whether location is enabled and whether a given query is allowed.
 */
package de.pellatec.truth;

public interface LocationStateReader {
    boolean isEnabled();

    boolean isAllowed(LocationQuery locationQuery);
}
