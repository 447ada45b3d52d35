package com.garlano.mytunerlib.compat.packages.wrapper

import android.content.pm.PackageInfo
import android.content.pm.PackageManager

object PackageManagers {
    /** The package's info, or null when it is not installed. */
    fun getPackageInfo(packageManager: PackageManager, packageName: String, flags: Int): PackageInfo? =
        try {
            packageManager.getPackageInfo(packageName, flags)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
}
