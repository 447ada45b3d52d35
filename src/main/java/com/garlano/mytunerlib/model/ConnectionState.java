package com.garlano.mytunerlib.model;

/**
 * The state code kept in the suppress.breach_report and exceptions.times columns.
 */
public final class ConnectionState {
    public final int value;

    public ConnectionState(int value) {
        this.value = value;
    }
}
