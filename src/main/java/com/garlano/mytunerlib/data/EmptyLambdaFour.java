/*
 * Shared instance of a LambdaBase subclass with no added members.
 */
package com.garlano.mytunerlib.data;

public final class EmptyLambdaFour extends LambdaBase {
    public static final EmptyLambdaFour instance = new EmptyLambdaFour();

    public EmptyLambdaFour() {
        super(0);
    }
}
