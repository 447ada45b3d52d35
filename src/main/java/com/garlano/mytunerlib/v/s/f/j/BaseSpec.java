package com.garlano.mytunerlib.v.s.f.j;

/**
 * A spec identified by an int code.
 */
public abstract class BaseSpec {
    public final int code;

    public BaseSpec(int code) {
        this.code = code;
    }
}
