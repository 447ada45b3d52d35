/*
 * Static helpers around an Android Context. They fetch the connectivity and location system
 * services, check one runtime permission and build an explicit component intent. The service
 * getters always ask the application context, and return null on any error or when the service has
 * an unexpected type.
 */
package de.pellatec.truth;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;

import androidx.core.content.ContextCompat;

public abstract class SystemServiceHelpers {
    public static final ConnectivityManager getConnectivityManager(Context context) {
        try {
            // The application context is used so the returned service is not tied to a
            // shorter-lived Activity context.
            Object systemService = context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            return systemService instanceof ConnectivityManager ? (ConnectivityManager) systemService : null;
        } catch (Throwable th) {
            return null;
        }
    }

    public static final LocationManager getLocationManager(Context context) {
        try {
            Object systemService = context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
            return systemService instanceof LocationManager ? (LocationManager) systemService : null;
        } catch (Throwable th) {
            return null;
        }
    }

    public static final boolean hasPermission(Context context, String permission) {
        // Any result but PERMISSION_GRANTED, including denied, gives false.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static final Intent buildComponentIntent(Context context, String action, Class<?> serviceClass) {
        // Setting the component makes the intent explicit, so it reaches only serviceClass inside
        // this application's package.
        return new Intent(action).setComponent(new ComponentName(context.getApplicationContext(), serviceClass));
    }
}
