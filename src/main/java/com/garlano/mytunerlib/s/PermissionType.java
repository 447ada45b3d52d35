package com.garlano.mytunerlib.s;

import com.garlano.mytunerlib.types.HardwareModel;

/**
 * The type of a dub row that records the app's permissions.
 */
public final class PermissionType extends HardwareModel {
    public static final PermissionType INSTANCE = new PermissionType();

    private PermissionType() {
        super(1);
    }
}
