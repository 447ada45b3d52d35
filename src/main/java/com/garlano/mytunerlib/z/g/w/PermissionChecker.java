/*
 * Static helpers that pass package-info lookups and permission checks through to other code.
 */
package com.garlano.mytunerlib.z.g.w;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import de.pellatec.truth.SystemServiceHelpers;

public final class PermissionChecker {
    /**
     * The constructor is private, so no instances are made.
     */
    private PermissionChecker() {
    }

    public static PackageInfo getPackageInfo(PackageManager packageManager, String packageName, int flags)
            throws PackageManager.NameNotFoundException {
        // A NameNotFoundException from the package manager reaches the caller unchanged.
        return packageManager.getPackageInfo(packageName, flags);
    }

    public static boolean hasPermission(Context context, String permission) {
        return SystemServiceHelpers.hasPermission(context, permission);
    }
}
