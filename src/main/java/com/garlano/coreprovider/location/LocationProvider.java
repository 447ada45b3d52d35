package com.garlano.coreprovider.location;

import android.content.Context;

import de.pellatec.truth.SystemServiceHelpers;

import kotlin.coroutines.Continuation;

/**
 * Contract for retrieving the device's geographical location.
 */
public interface LocationProvider {

    /**
     * Companion instance.
     */
    LocationProviderFactory Companion = LocationProviderFactory.INSTANCE;

    /**
     * Retrieves the last known location.
     */
    Object getLastLocation(Continuation continuation);

    /**
     * Requests the current location of the device.
     *
     * @param timeoutMillis the maximum time to wait for a fix (default: 5000ms)
     * @param maxAgeMillis the maximum age of a cached location to accept (default: 10 minutes)
     */
    Object getCurrentLocation(long timeoutMillis, long maxAgeMillis, Continuation continuation);

    /**
     * Companion object for creating implementation instances.
     */
    final class LocationProviderFactory {
        public static final LocationProviderFactory INSTANCE = new LocationProviderFactory();

        /**
         * Checks if the app has both the fine and the coarse location permission granted.
         * @return true if permissions are granted, false otherwise.
         */
        public final boolean hasLocationPermission(Context context) {
            // Both permissions must be granted. Fine alone or coarse alone gives false.
            if (SystemServiceHelpers.hasPermission(context, "android.permission.ACCESS_FINE_LOCATION") &&
                    SystemServiceHelpers.hasPermission(context, "android.permission.ACCESS_COARSE_LOCATION")) {
                return true;
            }
            return false;
        }

        /**
         * Creates the default implementation.
         */
        public final LocationProvider createProvider(Context context) {
            return new LocationProviderImpl(context);
        }
    }

    /**
     * Default argument handling for getCurrentLocation.
     */
    abstract class DefaultImpls {
        /**
         * Bit 1 of mask marks timeoutMillis as omitted, and bit 2 marks maxAgeMillis. Values
         * passed for omitted arguments are ignored.
         */
        public static Object getCurrentLocation$default(LocationProvider locationProvider, long timeoutMillis, long maxAgeMillis, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                // A non-null handler means a super call with default arguments, which this form
                // cannot route.
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCurrentLocation-0E7RQCE");
            }
            long effectiveTimeout;
            if ((mask & 1) != 0) {
                // The default timeout is 5000 ms, or 5 seconds.
                effectiveTimeout = 5000;
            } else {
                effectiveTimeout = timeoutMillis;
            }
            long effectiveMaxAge;
            if ((mask & 2) != 0) {
                // 600000 ms is 10 minutes, the largest cached-fix age accepted by default.
                effectiveMaxAge = 600000;
            } else {
                effectiveMaxAge = maxAgeMillis;
            }
            return locationProvider.getCurrentLocation(effectiveTimeout, effectiveMaxAge, continuation);
        }
    }
}
