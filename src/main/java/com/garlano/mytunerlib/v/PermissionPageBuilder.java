/*
 * Builds a DubEntity snapshot of permission states for the app's own package. build reads the
 * permissions the package requests, then gives each name in the lazily built permissionMap a state
 * and pairs it with the map's integer id. The current time fills the two long fields that DubDao
 * reads as genre_id and add_event_reminder, and its formatted form fills the text field.
 */
package com.garlano.mytunerlib.v;

import android.content.Context;
import android.content.pm.PackageManager;

import com.garlano.mytunerlib.d.TimeFormatter;
import com.garlano.mytunerlib.s.PermissionType;
import com.garlano.mytunerlib.u.DubEntity;
import com.garlano.mytunerlib.u.s.a.m.PermissionStatus;
import com.garlano.mytunerlib.z.g.w.PermissionChecker;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;

public final class PermissionPageBuilder {
    public final Context context;
    public final Lazy<HashMap<String, Integer>> permissionMap;

    public PermissionPageBuilder(Context context) {
        this.context = context;
        // PermissionMapProvider builds the map only on the first getValue, and every later build
        // reuses it.
        this.permissionMap = LazyKt.lazy(PermissionMapProvider.INSTANCE);
    }

    public final DubEntity build() {
        String[] requestedPermissions;
        try {
            String[] packagePermissions = PermissionChecker.getPackageInfo(this.context.getPackageManager(),
                    this.context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            requestedPermissions = packagePermissions == null ? new String[0] : packagePermissions;
        } catch (Throwable e) {
            requestedPermissions = null;
        }
        // A failure while reading package info, or a package that requests nothing, leaves an
        // empty array, so every permission then gets state 2.
        if (requestedPermissions == null) {
            requestedPermissions = new String[0];
        }
        ArrayList<PermissionStatus> permissions = new ArrayList<>(this.permissionMap.getValue().size());
        for (String permissionName : this.permissionMap.getValue().keySet()) {
            // 2: not requested by the package, 1: requested and granted, 0: requested but not granted
            int state;
            if (ArraysKt.contains(requestedPermissions, permissionName)) {
                state = PermissionChecker.hasPermission(this.context, permissionName) ? 1 : 0;
            } else {
                state = 2;
            }
            // A key whose value is null is skipped, so the list can be shorter than the map.
            Integer permissionId = this.permissionMap.getValue().get(permissionName);
            if (permissionId == null) {
                continue;
            }
            permissions.add(new PermissionStatus(permissionId, state, permissionName));
        }
        long currentTimeMillis = System.currentTimeMillis();
        // Passing false leaves the flag at the value that DubDao's loadUnhandled selects.
        return new DubEntity(0L, "saw_preferences_page", currentTimeMillis, currentTimeMillis,
                TimeFormatter.format(currentTimeMillis), false, PermissionType.INSTANCE, permissions);
    }
}
