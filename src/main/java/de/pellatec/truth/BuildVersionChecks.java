package de.pellatec.truth;

import android.os.Build;

/**
 * Checks of the device's Android SDK level.
 */
public abstract class BuildVersionChecks {

    /**
     * Legacy API mode is always supported.
     */
    public static final boolean isLegacyApiSupported() {
        // Constant result, so any check against it always passes.
        return true;
    }

    /**
     * Compatibility mode is always supported.
     */
    public static final boolean isCompatModeSupported() {
        return true;
    }

    /**
     * Preview APIs are always available.
     */
    public static final boolean isPreviewSupported() {
        return true;
    }

    /**
     * Fallback mode is always supported.
     */
    public static final boolean isFallbackSupported() {
        return true;
    }

    /**
     * Checks if the current OS is Android 11 (API 30) or later
     */
    public static final boolean isAndroid11OrLater() {
        // SDK_INT is read on every call. The three version checks differ only in their threshold.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    /**
     * Checks if the current OS is Android 12 (API 31) or later
     */
    public static final boolean isAndroid12OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    /**
     * Checks if the current OS is Android 13 (API 33) or later
     */
    public static final boolean isAndroid13OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }
}
