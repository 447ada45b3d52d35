/*
 * Immutable holder of one equalizer row: each field is public, final and set once by the
 * constructor, with no checks or derived values.
 */
package com.garlano.mytunerlib.data.local.db.entities;

import com.garlano.mytunerlib.model.ExceptionItem;
import com.garlano.mytunerlib.types.HardwareModel;

/**
 * A row of the equalizer table.
 */
public final class EqualizerItem implements ExceptionItem {
    public final long id;
    public final String filterSelectedOrigin;
    public final long genreId;
    public final String addProgramReminder;
    public final String artwork;
    public final String ignore;
    public final long addEventReminder;
    public final boolean hardwareModel;
    /**
     * imageId is a HardwareModel, the type HardwareModelConverter turns into and out of an int
     * column value.
     */
    public final HardwareModel imageId;
    public final String share;

    /**
     * Arguments follow the field order, and any reference argument may be null, as nothing is
     * validated.
     */
    public EqualizerItem(long id, String filterSelectedOrigin, long genreId, String addProgramReminder, String artwork, String ignore, long addEventReminder, boolean hardwareModel, HardwareModel imageId, String share) {
        this.id = id;
        this.filterSelectedOrigin = filterSelectedOrigin;
        this.genreId = genreId;
        this.addProgramReminder = addProgramReminder;
        this.artwork = artwork;
        this.ignore = ignore;
        this.addEventReminder = addEventReminder;
        this.hardwareModel = hardwareModel;
        this.imageId = imageId;
        this.share = share;
    }
}
