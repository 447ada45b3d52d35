package com.garlano.mytunerlib.service.dao;

import com.garlano.mytunerlib.model.ExceptionItem;

/**
 * A row of the navigation table.
 */
public final class NavigationItem implements ExceptionItem {
    public final long id;
    public final long changed;
    public final String address;
    public final long burst;
    public final long addEventReminder;
    public final String addProgramReminder;

    public NavigationItem(long id, long changed, String address, long burst, long addEventReminder, String addProgramReminder) {
        this.id = id;
        this.changed = changed;
        this.address = address;
        this.burst = burst;
        this.addEventReminder = addEventReminder;
        this.addProgramReminder = addProgramReminder;
    }
}
