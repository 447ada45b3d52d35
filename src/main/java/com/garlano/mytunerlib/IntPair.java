/*
 * A Result carrying two int values; the base constructor receives null.
 */
package com.garlano.mytunerlib;

public final class IntPair extends Result {
    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        super(null);
        this.first = first;
        this.second = second;
    }
}
