/*
 * Implements LocationClient without doing any work: every request, removal and lookup returns a
 * Play Services Task that has already succeeded with a null result. Callers that wait on or listen
 * to these tasks go on at once and must cope with a null value.
 */
package de.pellatec.truth;

import android.app.PendingIntent;
import android.os.Looper;

import com.garlano.mytunerlib.data.location.request.LocationRequest;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class NoOpLocationClient implements LocationClient {
    @Override
    public Task removeLocationUpdates(PendingIntent pendingIntent) {
        // Tasks.forResult gives a Task already completed successfully, so success listeners run at
        // once and no failure path is triggered.
        return Tasks.forResult(null);
    }

    @Override
    public Task removeLocationUpdates(LocationCallback locationCallback) {
        return Tasks.forResult(null);
    }

    @Override
    public Task requestLocationUpdates(LocationRequest locationRequestParams, LocationCallback locationCallback, Looper looper) {
        // The callback is never registered, so it never receives any location.
        return Tasks.forResult(null);
    }

    @Override
    public Task requestLocationUpdatesPending(LocationRequest locationRequestParams, PendingIntent pendingIntent) {
        return Tasks.forResult(null);
    }

    @Override
    public Task getLastLocation() {
        // A null result looks the same to callers as a device that has no last known location.
        return Tasks.forResult(null);
    }

    @Override
    public Task getCurrentLocation(int priority, CancellationToken cancellationToken) {
        return Tasks.forResult(null);
    }
}
