package com.garlano.mytunerlib.model;

import com.garlano.mytunerlib.types.HardwareModel;

/**
 * A row of the suppress table.
 */
public final class SuppressItem implements ExceptionItem {
    public final long id;
    public final String filterSelectedOrigin;
    public final long genreId;
    public final ConnectionState breachReport;
    public final long addEventReminder;
    public final String addProgramReminder;
    public final boolean hardwareModel;
    public final HardwareModel imageId;

    public SuppressItem(long id, String filterSelectedOrigin, long genreId, ConnectionState breachReport, long addEventReminder, String addProgramReminder, boolean hardwareModel, HardwareModel imageId) {
        this.id = id;
        this.filterSelectedOrigin = filterSelectedOrigin;
        this.genreId = genreId;
        this.breachReport = breachReport;
        this.addEventReminder = addEventReminder;
        this.addProgramReminder = addProgramReminder;
        this.hardwareModel = hardwareModel;
        this.imageId = imageId;
    }
}
