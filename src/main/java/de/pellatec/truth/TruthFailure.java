package de.pellatec.truth;

/**
 * Base type of the library's failures.
 */
public abstract class TruthFailure extends Throwable {
}
