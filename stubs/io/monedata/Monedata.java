// Stand-in for the Monedata SDK (paid data monetisation), which is not served: it keeps what the
// app last asked of it and reports each start as done.
package io.monedata;

import android.content.Context;

public final class Monedata {
    public static volatile String apiKey;
    public static volatile boolean started;
    public static volatile boolean backgroundLocation;

    /** Told whether the start succeeded. */
    public interface Callback {
        void onResult(boolean success);
    }

    private Monedata() {
    }

    public static void initialize(Context context, String apiKey, boolean start, Callback callback) {
        Monedata.apiKey = apiKey;
        started = start;
        callback.onResult(true);
    }

    public static void stop(Context context) {
        started = false;
    }

    public static void enableBackgroundLocation(Context context, boolean enabled) {
        backgroundLocation = enabled;
    }

    public static final class Consent {
        public static volatile Boolean given;

        private Consent() {
        }

        public static void set(Context context, boolean value) {
            given = value;
        }
    }
}
