package com.garlano.mytunerlib.u.s.a.m;

/**
 * One permission in a dub row: its id, its state (0 denied, 1 granted, 2 not requested) and its name.
 */
public final class PermissionStatus {
    public final Integer id;
    public final int state;
    public final String name;

    public PermissionStatus(Integer id, int state, String name) {
        this.id = id;
        this.state = state;
        this.name = name;
    }
}
