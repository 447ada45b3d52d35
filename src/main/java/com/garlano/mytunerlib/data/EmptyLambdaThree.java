/*
 * Shared instance of a LambdaBase subclass with no added members.
 */
package com.garlano.mytunerlib.data;

public final class EmptyLambdaThree extends LambdaBase {
    public static final EmptyLambdaThree instance = new EmptyLambdaThree();

    public EmptyLambdaThree() {
        super(0);
    }
}
