/*
 * Starts and removes location updates delivered through a PendingIntent, each as a Deferred. It
 * also waits, as a suspend call, for one location within a timeout, priority and maximum age.
 */
package de.pellatec.truth;

import android.app.PendingIntent;

import com.garlano.mytunerlib.data.location.request.LocationRequest;

import kotlin.coroutines.Continuation;

public interface LocationUpdateSource {
    /**
     * The flag chooses whether an invalid state is reported as an exception.
     */
    kotlinx.coroutines.Deferred requestUpdatesFlow(LocationRequest locationRequestParams, PendingIntent pendingIntent, boolean exceptionOnInvalidState);

    kotlinx.coroutines.Deferred removeUpdatesFlow(PendingIntent pendingIntent);

    Object awaitLocation(long timeout, int priority, long maxAge, Continuation continuation);
}
