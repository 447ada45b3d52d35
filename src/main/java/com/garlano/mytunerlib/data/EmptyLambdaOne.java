/*
 * Shared instance of a LambdaBase subclass that adds no members.
 */
package com.garlano.mytunerlib.data;

public final class EmptyLambdaOne extends LambdaBase {
    public static final EmptyLambdaOne instance = new EmptyLambdaOne();

    public EmptyLambdaOne() {
        super(0);
    }
}
