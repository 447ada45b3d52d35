/*
 * A dub table row with final fields, bound column by column by the v package adapters; imageId and
 * airplay go through converters to fit an integer column and a text column.
 */
package com.garlano.mytunerlib.u;

import com.garlano.mytunerlib.model.ExceptionItem;
import com.garlano.mytunerlib.types.HardwareModel;
import com.garlano.mytunerlib.u.s.a.m.PermissionStatus;

import java.util.ArrayList;

/**
 * A row of the dub table.
 */
public final class DubEntity implements ExceptionItem {
    /**
     * The insert adapters pass an id of 0 through nullif, so it is stored as NULL.
     */
    public final long id;
    public final String filterSelectedOrigin;
    public final long genreId;
    public final long addEventReminder;
    public final String addProgramReminder;
    /**
     * Stored as 1 or 0; DeleteSyncedOlderStatement removes the rows that hold 1.
     */
    public final boolean hardwareModel;
    public final HardwareModel imageId;
    /**
     * The reference is final, but the list itself can still be changed; it is stored as JSON text.
     */
    public final ArrayList<PermissionStatus> airplay;

    public DubEntity(long id, String filterSelectedOrigin, long genreId, long addEventReminder,
                     String addProgramReminder, boolean hardwareModel, HardwareModel imageId,
                     ArrayList<PermissionStatus> airplay) {
        this.id = id;
        this.filterSelectedOrigin = filterSelectedOrigin;
        this.genreId = genreId;
        this.addEventReminder = addEventReminder;
        this.addProgramReminder = addProgramReminder;
        this.hardwareModel = hardwareModel;
        this.imageId = imageId;
        this.airplay = airplay;
    }
}
