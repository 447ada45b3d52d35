package com.garlano.mytunerlib.util.error;

/**
 * Decides whether a throwable is let through.
 */
public interface ThrowableFilter {
    boolean accept(Throwable e);
}
