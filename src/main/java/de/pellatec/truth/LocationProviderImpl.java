/*
 * Implements LocationProviderApi as an inert provider built around one message string. Every
 * lifecycle method returns Unit at once without suspending. Both result callbacks turn into a
 * FailureResult whose IllegalStateException carries that message. The settings, state and
 * data-source fields are stub instances, and settingsData comes from LocationSettingsData
 * defaults.
 */
package de.pellatec.truth;

import android.location.Location;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class LocationProviderImpl implements LocationProviderApi {
    public final String message;

    public final LocationSettingsSource settings;

    public final LocationResultHandler resultHandler;

    public final LocationSettingsData settingsData;

    public final LocationStateReader stateHolder;

    public final LocationDataSource dataSource;

    public LocationProviderImpl(String message) {
        this.message = message;
        this.settings = new StubLocationSettings();
        // Both callbacks ignore their arguments and report failure. getMessage is called at
        // failure time, so the exception text is the message given to the constructor.
        this.resultHandler = new LocationResultHandler() {
            @Override
            public Object onNoLocation(Continuation continuation) {
                return new LocationResult.FailureResult(new IllegalStateException(LocationProviderImpl.this.getMessage()));
            }

            @Override
            public Object onLocationResult(LocationInfo locationInfo, LocationRequests.RequestOptions requestOptions, Continuation continuation) {
                return new LocationResult.FailureResult(new IllegalStateException(LocationProviderImpl.this.getMessage()));
            }
        };
        // Default settings data, so this provider never holds null settings.
        this.settingsData = LocationSettingsData.Companion.defaults();
        this.stateHolder = new StubLocationState();
        this.dataSource = new StubLocationDataSource();
    }

    @Override
    public Object startTracking(Continuation continuation) {
        // Returning Unit.INSTANCE directly completes the suspend call at once, without suspending.
        return Unit.INSTANCE;
    }

    @Override
    public Object stopTracking(Continuation continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public kotlinx.coroutines.Job observeLocations(LocationTrigger trigger) {
        // Job(null) creates a new active Job with no parent. Nothing here completes it, so it
        // stays active until a caller cancels it.
        return kotlinx.coroutines.JobKt.Job(null);
    }

    @Override
    public Object onLocationUpdate(Location location, Continuation continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public Object flushCache(Continuation continuation) {
        return Unit.INSTANCE;
    }

    public final String getMessage() {
        return this.message;
    }
}
