/*
 * A GeoHashSource that finds nothing: every lookup returns null, whatever the key.
 */
package de.pellatec.truth;

public final class NullGeoHashSource implements GeoHashSource {
    @Override
    public GeoHashEntity findGeoHash(String requestHash) {
        return null;
    }
}
