/*
 * Shared instance of a LambdaBase subclass that adds no members.
 */
package com.garlano.mytunerlib.data;

public final class EmptyLambdaTwo extends LambdaBase {
    public static final EmptyLambdaTwo instance = new EmptyLambdaTwo();

    public EmptyLambdaTwo() {
        super(0);
    }
}
