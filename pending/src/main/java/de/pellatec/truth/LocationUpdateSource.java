package de.pellatec.truth;

import android.app.PendingIntent;

import kotlin.coroutines.Continuation;

/**
 * Update source tied to a PendingIntent, plus a suspending one-shot location request.
 */
public interface LocationUpdateSource {
    kotlinx.coroutines.P requestUpdatesFlow(LocationRequestParams locationRequestParams, PendingIntent pendingIntent, boolean exceptionOnInvalidState);

    kotlinx.coroutines.P removeUpdatesFlow(PendingIntent pendingIntent);

    Object awaitLocation(long timeout, int priority, long maxAge, Continuation continuation);
}
