/*
 * A Result that holds the Throwable behind a failure.
 */
package com.garlano.mytunerlib;

public final class ErrorResult extends Result {
    public final Throwable cause;

    public ErrorResult(Throwable cause) {
        super(null);
        this.cause = cause;
    }
}
