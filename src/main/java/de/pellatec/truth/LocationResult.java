/*
 * A two-case result type. SuccessResult wraps a string value and FailureResult wraps the Throwable
 * that caused the failure.
 */
package de.pellatec.truth;

public interface LocationResult {
    final class SuccessResult implements LocationResult {
        public final String value;

        public SuccessResult(String value) {
            this.value = value;
        }

        public final String getValue() {
            return this.value;
        }
    }

    final class FailureResult implements LocationResult {
        public final Throwable cause;

        public FailureResult(Throwable cause) {
            this.cause = cause;
        }
    }
}
