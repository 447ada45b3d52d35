package com.garlano.mytunerlib.entity;

import com.garlano.mytunerlib.model.ExceptionItem;
import com.garlano.mytunerlib.types.HardwareModel;

/**
 * A row of the sequence table.
 */
public final class SequenceItem implements ExceptionItem {
    public final long id;
    public final String filterSelectedOrigin;
    public final long genreId;
    public final String addProgramReminder;
    public final String identify;
    public final Long inserted;
    public final Integer integrity;
    public final Integer production;
    public final String retail;
    public final String yesterday;
    public final long addEventReminder;
    public final boolean hardwareModel;
    public final HardwareModel imageId;

    public SequenceItem(long id, String filterSelectedOrigin, long genreId, String addProgramReminder, String identify, Long inserted, Integer integrity, Integer production, String retail, String yesterday, long addEventReminder, boolean hardwareModel, HardwareModel imageId) {
        this.id = id;
        this.filterSelectedOrigin = filterSelectedOrigin;
        this.genreId = genreId;
        this.addProgramReminder = addProgramReminder;
        this.identify = identify;
        this.inserted = inserted;
        this.integrity = integrity;
        this.production = production;
        this.retail = retail;
        this.yesterday = yesterday;
        this.addEventReminder = addEventReminder;
        this.hardwareModel = hardwareModel;
        this.imageId = imageId;
    }
}
