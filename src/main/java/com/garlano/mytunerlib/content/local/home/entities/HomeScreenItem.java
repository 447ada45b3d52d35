/*
 * Stores one home_screen row in eight public final fields, all set once by the constructor, so
 * none can be reassigned afterwards. It implements ExceptionItem and adds no methods.
 */
package com.garlano.mytunerlib.content.local.home.entities;

import com.garlano.mytunerlib.model.ExceptionItem;
import com.garlano.mytunerlib.types.HardwareModel;

/**
 * A row of the home_screen table.
 */
public final class HomeScreenItem implements ExceptionItem {
    public final long id;
    public final int sansSerifMedium;
    public final String filterSelectedOrigin;
    public final long genreId;
    public final long addEventReminder;
    public final String addProgramReminder;
    public final boolean hardwareModel;
    public final HardwareModel imageId;

    /**
     * Arguments are stored in the order given, with no checks. filterSelectedOrigin,
     * addProgramReminder and imageId may therefore be null.
     */
    public HomeScreenItem(long id, int sansSerifMedium, String filterSelectedOrigin, long genreId, long addEventReminder, String addProgramReminder, boolean hardwareModel, HardwareModel imageId) {
        this.id = id;
        this.sansSerifMedium = sansSerifMedium;
        this.filterSelectedOrigin = filterSelectedOrigin;
        this.genreId = genreId;
        this.addEventReminder = addEventReminder;
        this.addProgramReminder = addProgramReminder;
        this.hardwareModel = hardwareModel;
        this.imageId = imageId;
    }
}
