/*
 * Declares fused-location calls, each answered asynchronously with a Play services Task. Updates
 * are started and stopped for a LocationCallback run on a given Looper, or for a PendingIntent.
 * The last known location or a fresh one at a priority can also be read, the fresh one cancellable
 * through a CancellationToken.
 */
package de.pellatec.truth;

import android.app.PendingIntent;
import android.location.Location;
import android.os.Looper;

import com.garlano.mytunerlib.data.location.request.LocationRequest;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;

/**
 * Fused location calls, each answered with a Task.
 */
public interface LocationClient {
    Task<Void> removeLocationUpdates(PendingIntent pendingIntent);

    Task<Void> removeLocationUpdates(LocationCallback locationCallback);

    Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback locationCallback, Looper looper);

    Task<Void> requestLocationUpdatesPending(LocationRequest request, PendingIntent pendingIntent);

    Task<Location> getLastLocation();

    Task<Location> getCurrentLocation(int priority, CancellationToken cancellationToken);
}
