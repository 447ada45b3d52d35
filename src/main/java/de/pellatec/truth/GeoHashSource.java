package de.pellatec.truth;

/**
 * Looks up a cached geohash entity by its request key and returns null when there is none.
 */
public interface GeoHashSource {
    GeoHashEntity findGeoHash(String requestHash);
}
