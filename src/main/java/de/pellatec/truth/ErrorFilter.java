/*
 * A single-method predicate that decides whether a given Throwable should be ignored.
 */
package de.pellatec.truth;

public interface ErrorFilter {
    boolean shouldIgnore(Throwable throwable);
}
