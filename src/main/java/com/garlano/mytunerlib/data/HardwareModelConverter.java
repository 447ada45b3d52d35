/*
 * Converts between the int kept in the image_id column and a HardwareModel; an int equal to
 * PermissionType.INSTANCE.value maps to that shared instance.
 */
package com.garlano.mytunerlib.data;

import com.garlano.mytunerlib.s.PermissionType;
import com.garlano.mytunerlib.types.HardwareModel;

/**
 * Maps the image_id column to its HardwareModel and back.
 */
public final class HardwareModelConverter {

    public static HardwareModel toHardwareModel(int value) {
        return value == PermissionType.INSTANCE.value ? PermissionType.INSTANCE : new HardwareModel(value);
    }

    public static int fromHardwareModel(HardwareModel model) {
        return model.value;
    }
}
