/*
 * Immutable holder of one store row that also serves as a SyncRecord, exposing its id through
 * getId; every field is public, final and set once by the constructor.
 */
package com.garlano.mytunerlib.data.local.db.tables.store;

import com.garlano.mytunerlib.model.ExceptionItem;
import com.garlano.mytunerlib.model.SyncRecord;

/**
 * A row of the store table.
 */
public final class StoreEntity implements ExceptionItem, SyncRecord {
    public final long id;
    public final long addEventReminder;
    public final String bundle;
    public final String delete;
    /**
     * details and item are boxed and may be null, unlike the primitive fields, which always hold a
     * value.
     */
    public final Integer details;
    public final String dividers;
    public final Long item;
    public final long searched;
    public final long external;
    public final boolean headline;
    public final String started;
    public final boolean hardwareModel;
    public final String addProgramReminder;

    /**
     * Arguments follow the field order; nothing is checked, so a null string or boxed number is
     * kept as given.
     */
    public StoreEntity(long id, long addEventReminder, String bundle, String delete, Integer details,
                       String dividers, Long item, long searched, long external, boolean headline,
                       String started, boolean hardwareModel, String addProgramReminder) {
        this.id = id;
        this.addEventReminder = addEventReminder;
        this.bundle = bundle;
        this.delete = delete;
        this.details = details;
        this.dividers = dividers;
        this.item = item;
        this.searched = searched;
        this.external = external;
        this.headline = headline;
        this.started = started;
        this.hardwareModel = hardwareModel;
        this.addProgramReminder = addProgramReminder;
    }

    @Override
    public long getId() {
        return id;
    }
}
