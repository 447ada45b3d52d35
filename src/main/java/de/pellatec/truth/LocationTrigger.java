/*
 * A marker interface with no members, used as the argument of observeLocations.
 */
package de.pellatec.truth;

public interface LocationTrigger {
}
