/*
 * Shared instance of a LambdaBase subclass that adds no members.
 */
package com.garlano.mytunerlib.data;

public final class EmptyLambdaFive extends LambdaBase {
    public static final EmptyLambdaFive instance = new EmptyLambdaFive();

    public EmptyLambdaFive() {
        super(0);
    }
}
