/*
 * Implements Base64Codec over android.util.Base64 as a single instance behind a private
 * constructor. encodeStringToBase64 turns its string into bytes and hands them to
 * encodeBytesToBase64.
 */
package de.pellatec.truth;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The shared Base64Codec, on android.util.Base64 with the flags it is given.
 */
public final class DefaultBase64Codec implements Base64Codec {
    public static final DefaultBase64Codec INSTANCE = new DefaultBase64Codec();

    private DefaultBase64Codec() {
    }

    @Override
    public String encodeBytesToBase64(byte[] input, int flags) {
        return Base64.encodeToString(input, flags);
    }

    @Override
    public String encodeStringToBase64(String input, int flags) {
        // Naming UTF-8 keeps the encoded result independent of the device's default charset.
        return encodeBytesToBase64(input.getBytes(StandardCharsets.UTF_8), flags);
    }

    @Override
    public byte[] decodeBase64(String input, int flags) {
        return Base64.decode(input, flags);
    }
}
