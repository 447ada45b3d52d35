/*
 * Immutable holder of one traffic row: seven public final fields, set once by the constructor
 * without checks.
 */
package com.garlano.mytunerlib.data.local.db.entities.traffic;

import com.garlano.mytunerlib.model.ExceptionItem;
import com.garlano.mytunerlib.types.HardwareModel;

/**
 * A row of the traffic table.
 */
public final class TrafficItem implements ExceptionItem {
    public final long id;
    public final String filterKey;
    public final long genreId;
    public final long timestamp;
    public final String day;
    public final boolean hardwareModel;
    /**
     * model is a HardwareModel, which HardwareModelConverter can map to and from an int.
     */
    public final HardwareModel model;

    /**
     * Arguments follow the field order, and the String and HardwareModel arguments may be null.
     */
    public TrafficItem(long id, String filterKey, long genreId, long timestamp, String day, boolean hardwareModel, HardwareModel model) {
        this.id = id;
        this.filterKey = filterKey;
        this.genreId = genreId;
        this.timestamp = timestamp;
        this.day = day;
        this.hardwareModel = hardwareModel;
        this.model = model;
    }
}
