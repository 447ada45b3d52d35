/*
 * Narrows a LocationResult to its success case. A failure gives null, and a success is returned as
 * it is.
 */
package de.pellatec.truth;

import kotlin.NoWhenBranchMatchedException;

public abstract class ResultValueExtractor {
    public static final LocationResult.SuccessResult asSuccess(LocationResult locationResult) {
        if (locationResult instanceof LocationResult.FailureResult) {
            return null;
        } else if (locationResult instanceof LocationResult.SuccessResult) {
            return (LocationResult.SuccessResult) locationResult;
        } else {
            // A null argument fails both instanceof checks, so it throws here instead of returning
            // null.
            throw new NoWhenBranchMatchedException();
        }
    }
}
