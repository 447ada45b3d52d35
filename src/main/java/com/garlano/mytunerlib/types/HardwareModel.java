package com.garlano.mytunerlib.types;

/**
 * The type code kept in a row's image_id column.
 */
public class HardwareModel {
    public final int value;

    public HardwareModel(int value) {
        this.value = value;
    }
}
