/*
 * Callbacks, written as suspend methods, for when no location is found and for when a location
 * result arrives.
 */
package de.pellatec.truth;

import kotlin.coroutines.Continuation;

public interface LocationResultHandler {
    Object onNoLocation(Continuation continuation);

    Object onLocationResult(LocationInfo info, LocationRequests.RequestOptions requestOptions, Continuation continuation);
}
