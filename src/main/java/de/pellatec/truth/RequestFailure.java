/*
 * A TruthFailure subtype with no members, told apart from its siblings only by type.
 */
package de.pellatec.truth;

public final class RequestFailure extends TruthFailure {
}
