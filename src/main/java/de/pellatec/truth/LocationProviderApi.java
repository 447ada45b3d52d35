/*
 * Controls location tracking through suspend methods and starts a Job that observes locations for
 * a trigger.
 */
package de.pellatec.truth;

import android.location.Location;

import kotlin.coroutines.Continuation;

public interface LocationProviderApi {
    Object startTracking(Continuation continuation);

    Object stopTracking(Continuation continuation);

    kotlinx.coroutines.Job observeLocations(LocationTrigger locationTrigger);

    Object onLocationUpdate(Location location, Continuation continuation);

    Object flushCache(Continuation continuation);
}
