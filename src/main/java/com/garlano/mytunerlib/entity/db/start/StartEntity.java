package com.garlano.mytunerlib.entity.db.start;

import com.garlano.mytunerlib.model.ExceptionItem;

/**
 * A row of the start table.
 */
public final class StartEntity implements ExceptionItem {
    public final long id;
    public final long blurred;
    public final long addEventReminder;
    public final boolean episode;
    public final String addProgramReminder;

    public StartEntity(long id, long blurred, long addEventReminder, boolean episode, String addProgramReminder) {
        this.id = id;
        this.blurred = blurred;
        this.addEventReminder = addEventReminder;
        this.episode = episode;
        this.addProgramReminder = addProgramReminder;
    }
}
