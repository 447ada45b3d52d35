package de.pellatec.truth;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;

import androidx.core.content.ContextCompat;

import kotlin.ResultKt;

public abstract class SystemServiceHelpers {
    public static final ConnectivityManager getConnectivityManager(Context context) {
        Object obj = null;
        try {
            kotlin.p_2.a_2 companion = kotlin.p_2.g;
            // Goes through the application context. A null or differently typed service gives null
            // here rather than a ClassCastException.
            Object systemService = context.getApplicationContext().getSystemService("connectivity");
            obj = kotlin.p_2.b(systemService instanceof ConnectivityManager ? (ConnectivityManager) systemService : null);
        } catch (Throwable th) {
            kotlin.p_2.a_2 companion = kotlin.p_2.g;
            obj = kotlin.p_2.b(ResultKt.createFailure(th));
        }
        Object obj2 = kotlin.p_2.g(obj) ? null : obj;
        return (ConnectivityManager) obj2;
    }

    public static final LocationManager getLocationManager(Context context) {
        Object obj = null;
        try {
            kotlin.p_2.a_2 companion = kotlin.p_2.g;
            // Same pattern as getConnectivityManager, for the location service.
            Object systemService = context.getApplicationContext().getSystemService("location");
            obj = kotlin.p_2.b(systemService instanceof LocationManager ? (LocationManager) systemService : null);
        } catch (Throwable th) {
            kotlin.p_2.a_2 companion = kotlin.p_2.g;
            obj = kotlin.p_2.b(ResultKt.createFailure(th));
        }
        Object obj2 = kotlin.p_2.g(obj) ? null : obj;
        return (LocationManager) obj2;
    }

    public static final boolean hasPermission(Context context, String permission) {
        // 0 is PackageManager.PERMISSION_GRANTED. Any other result, including denied, gives false.
        return ContextCompat.checkSelfPermission(context, permission) == 0;
    }

    public static final Intent buildComponentIntent(Context context, String action, Class<?> serviceClass) {
        // The ComponentName takes the package of the application context, so the intent explicitly
        // targets serviceClass within this app.
        return new Intent(action).setComponent(new ComponentName(context.getApplicationContext(), serviceClass));
    }
}
