package com.garlano.mytunerlib.model;

/**
 * A row of the file table.
 */
public final class FileEntity implements ExceptionItem, SyncRecord {
    public final long id;
    public final long addFavorite;
    public final long alarm;
    public final double clicked;
    public final double device;
    public final String dismiss;
    public final Double edit;
    public final Float enabled;
    public final Float format;
    public final Float history;
    public final Float image;
    public final boolean hardwareModel;
    public final String addProgramReminder;

    public FileEntity(long id, long addFavorite, long alarm, double clicked, double device, String dismiss,
                      Double edit, Float enabled, Float format, Float history, Float image,
                      boolean hardwareModel, String addProgramReminder) {
        this.id = id;
        this.addFavorite = addFavorite;
        this.alarm = alarm;
        this.clicked = clicked;
        this.device = device;
        this.dismiss = dismiss;
        this.edit = edit;
        this.enabled = enabled;
        this.format = format;
        this.history = history;
        this.image = image;
        this.hardwareModel = hardwareModel;
        this.addProgramReminder = addProgramReminder;
    }

    @Override
    public long getId() {
        return id;
    }
}
