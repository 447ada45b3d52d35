// Stand-in for the maker's tracking-consent helper, which can't be had: it holds the tracking
// consent flag, off until set.
package com.appmind.utils.tracking;

public final class TrackingConsent {
    private static volatile boolean consent;

    private TrackingConsent() {
    }

    public static boolean hasConsent() {
        return consent;
    }

    public static void setConsent(boolean value) {
        consent = value;
    }
}
