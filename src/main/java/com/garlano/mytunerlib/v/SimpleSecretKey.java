package com.garlano.mytunerlib.v;

import javax.crypto.SecretKey;

/**
 * A key holding the given algorithm, format and bytes. getEncoded returns a copy, so a cipher that
 * wipes the array it gets once set up leaves the key whole.
 */
public final class SimpleSecretKey implements SecretKey {
    public final byte[] encoded;
    public final String algorithm;
    public final String format;

    public SimpleSecretKey(String algorithm, String format, byte[] encoded) {
        this.algorithm = algorithm;
        this.format = format;
        this.encoded = encoded;
    }

    @Override // java.security.Key
    public final String getAlgorithm() {
        return this.algorithm;
    }

    @Override // java.security.Key
    public final byte[] getEncoded() {
        return this.encoded.clone();
    }

    @Override // java.security.Key
    public final String getFormat() {
        return this.format;
    }
}
