package com.garlano.mytunerlib.utils.functions;

import kotlin.jvm.internal.Lambda;

/**
 * A function object that knows how many arguments it takes: Kotlin's own Lambda, which holds the
 * arity and is Serializable.
 */
public abstract class ArityFunction extends Lambda<Object> {
    public ArityFunction(int arity) {
        super(arity);
    }
}
