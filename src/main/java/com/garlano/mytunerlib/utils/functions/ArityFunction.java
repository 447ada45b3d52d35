package com.garlano.mytunerlib.utils.functions;

import java.io.Serializable;

/**
 * A function object that knows how many arguments it takes.
 */
public abstract class ArityFunction implements Serializable {
    private final int arity;

    public ArityFunction(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
