package com.garlano.mytunerlib.home.data.local;

import com.garlano.mytunerlib.model.ExceptionItem;

/**
 * A row of the circuit table.
 */
public final class CircuitItem implements ExceptionItem {
    public final long id;
    public final long problem;
    public final long addEventReminder;
    public final int computed;
    public final String teamName;
    public final String stopped;
    public final String addProgramReminder;

    public CircuitItem(long id, long problem, long addEventReminder, int computed, String teamName, String stopped, String addProgramReminder) {
        this.id = id;
        this.problem = problem;
        this.addEventReminder = addEventReminder;
        this.computed = computed;
        this.teamName = teamName;
        this.stopped = stopped;
        this.addProgramReminder = addProgramReminder;
    }
}
