package com.garlano.mytunerlib;

/**
 * What a {@link Fetcher} answers: an {@link IntPair} or an {@link ErrorResult}. The constructor's
 * argument is not used; the subclasses pass null.
 */
public abstract class Result {
    protected Result(Object marker) {
    }
}
