/*
 * Implements LocationDataSource as an inert stub. Status and state are fixed to UNAVAILABLE and
 * Unknown. Every flow is empty, so collectors finish at once without receiving a value. The
 * suspend setup calls return Unit at once, while fetching and formatting return null.
 * createLocationInfo builds a placeholder record that uses only the postal code it is given.
 */
package de.pellatec.truth;

import android.content.Context;
import android.location.Location;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class StubLocationDataSource implements LocationDataSource {

    @Override
    public Object startLocationUpdates(Context context, Continuation continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public Object checkPermissions(Context context, Continuation continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public LocationStatus getStatus() {
        return LocationStatus.Defaults.UNAVAILABLE;
    }

    @Override
    public LocationState getState() {
        return LocationState.Unknown.INSTANCE;
    }

    @Override
    public Flow getUpdates() {
        // emptyFlow completes as soon as it is collected, so collectors never receive an update.
        return FlowKt.emptyFlow();
    }

    @Override
    public Flow getLocationFlow() {
        return FlowKt.emptyFlow();
    }

    @Override
    public Flow getResultFlow() {
        return FlowKt.emptyFlow();
    }

    @Override
    public Object fetchLocation(LocationQuery locationQuery, Continuation continuation) {
        // Completes at once with null, which callers get as the fetch result.
        return null;
    }

    @Override
    public String formatLocation(Location location) {
        return null;
    }

    @Override
    public LocationInfo createLocationInfo(Location location, LocationStatus locationStatus, LocationState locationState, String postalCode) {
        // The Location argument is ignored. Double.MAX_VALUE fills in both coordinates, the status
        // and state names come from the fixed defaults, and the app field is an empty string.
        return new LocationInfo(Double.MAX_VALUE, Double.MAX_VALUE, LocationStatus.Defaults.UNAVAILABLE.getName(), LocationState.Unknown.INSTANCE.getName(), postalCode, "");
    }
}
