package com.garlano.mytunerlib.types;

/**
 * The type code kept in a row's image_id column.
 */
public class HardwareModel {
    public final int value;

    public HardwareModel(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof HardwareModel && ((HardwareModel) other).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }
}
