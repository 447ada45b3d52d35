/*
 * Stateless base; the int constructor ignores its argument and delegates.
 */
package com.garlano.mytunerlib.data;

public abstract class LambdaBase {
    public LambdaBase() {}

    public LambdaBase(int arity) {
        this();
    }
}
