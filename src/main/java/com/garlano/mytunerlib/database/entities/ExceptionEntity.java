package com.garlano.mytunerlib.database.entities;

import com.garlano.mytunerlib.model.ConnectionState;
import com.garlano.mytunerlib.model.ExceptionItem;
import com.garlano.mytunerlib.types.HardwareModel;

/**
 * A row of the exceptions table.
 */
public final class ExceptionEntity implements ExceptionItem {
    public final long id;
    public final String backups;
    public final String filterSelectedOrigin;
    public final long genreId;
    public final long addEventReminder;
    public final String addProgramReminder;
    public final boolean hardwareModel;
    public final HardwareModel imageId;
    public final ConnectionState times;

    public ExceptionEntity(long id, String backups, String filterSelectedOrigin, long genreId, long addEventReminder, String addProgramReminder, boolean hardwareModel, HardwareModel imageId, ConnectionState times) {
        this.id = id;
        this.backups = backups;
        this.filterSelectedOrigin = filterSelectedOrigin;
        this.genreId = genreId;
        this.addEventReminder = addEventReminder;
        this.addProgramReminder = addProgramReminder;
        this.hardwareModel = hardwareModel;
        this.imageId = imageId;
        this.times = times;
    }
}
