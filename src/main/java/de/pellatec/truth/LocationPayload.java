/*
 * A marker interface with no members, shared by the payload types that LocationPayloadJsonMapper
 * serialises.
 */
package de.pellatec.truth;

public interface LocationPayload {
}
