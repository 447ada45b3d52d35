/*
 * Base for ArityFunction subclasses; both constructors hand the superclass an arity of 0.
 */
package com.garlano.mytunerlib.data;

import com.garlano.mytunerlib.utils.functions.ArityFunction;

public abstract class ArityBase extends ArityFunction {
    public ArityBase() {
        super(0);
    }

    public ArityBase(int arity) {
        this();
    }
}
