/*
 * A location source that adds location and result flows, fetching, formatting and setup steps to
 * the status and state it inherits. Methods that take a Continuation are Kotlin suspend functions
 * seen from Java.
 */
package de.pellatec.truth;

import android.content.Context;
import android.location.Location;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface LocationDataSource extends LocationStateProvider {

    Flow getLocationFlow();

    Flow getResultFlow();

    Object fetchLocation(LocationQuery locationQuery, Continuation continuation);

    /**
     * Builds a LocationInfo from a raw Location together with status, state and postal code.
     */
    LocationInfo createLocationInfo(Location location, LocationStatus locationStatus, LocationState locationState, String postalCode);

    String formatLocation(Location location);

    Object startLocationUpdates(Context context, Continuation continuation);

    Object checkPermissions(Context context, Continuation continuation);
}
