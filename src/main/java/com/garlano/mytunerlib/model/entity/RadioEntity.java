package com.garlano.mytunerlib.model.entity;

import com.garlano.mytunerlib.model.ExceptionItem;
import com.garlano.mytunerlib.types.HardwareModel;

/**
 * A row of the radio table.
 */
public final class RadioEntity implements ExceptionItem {
    public final long id;
    public final String filterSelectedOrigin;
    public final long genreId;
    public final String sleep;
    public final String preferences;
    public final long addEventReminder;
    public final String addProgramReminder;
    public final boolean hardwareModel;
    public final HardwareModel imageId;

    public RadioEntity(long id, String filterSelectedOrigin, long genreId, String sleep, String preferences, long addEventReminder, String addProgramReminder, boolean hardwareModel, HardwareModel imageId) {
        this.id = id;
        this.filterSelectedOrigin = filterSelectedOrigin;
        this.genreId = genreId;
        this.sleep = sleep;
        this.preferences = preferences;
        this.addEventReminder = addEventReminder;
        this.addProgramReminder = addProgramReminder;
        this.hardwareModel = hardwareModel;
        this.imageId = imageId;
    }
}
