/*
 * Transforms Base64 text by XOR with a repeating key and returns the result as Base64 text.
 * decodeWithDefaultKey builds its key from two Base64-encoded literal words and hands it to
 * xorWithKey. All encoding and decoding goes through the Base64Codec default helpers with mask 2,
 * so each step uses NO_WRAP.
 */
package de.pellatec.truth;

import kotlin.text.Charsets;

public abstract class XorCodec {
    public static final String decodeWithDefaultKey(String input) {
        DefaultBase64Codec codec = DefaultBase64Codec.INSTANCE;
        // The key is the concatenation of the NO_WRAP Base64 encodings of two literal words. The
        // flags value 0 is replaced because the mask is 2.
        String key = Base64Codec.Base64CodecDefaults.encodeStringToBase64Default(codec, "method", 0, 2, null)
                + Base64Codec.Base64CodecDefaults.encodeStringToBase64Default(codec, "certificate", 0, 2, null);
        return xorWithKey(input, key);
    }

    /**
     * XORs the Base64-decoded input with the key bytes and returns the result Base64-encoded.
     */
    public static final String xorWithKey(String input, String key) {
        byte[] data = Base64Codec.Base64CodecDefaults.decodeBase64Default(DefaultBase64Codec.INSTANCE, input, 0, 2, null);
        byte[] keyBytes = key.getBytes(Charsets.UTF_8);
        // The output is always as long as the decoded input, whatever the key length.
        byte[] output = new byte[data.length];
        int length = data.length;
        for (int i = 0; i < length; i++) {
            // The key repeats cyclically. With a 10-byte key, data byte 12 is combined with key
            // byte 2. An empty key with non-empty data makes the modulo throw ArithmeticException.
            output[i] = (byte) (data[i] ^ keyBytes[i % keyBytes.length]);
        }
        return Base64Codec.Base64CodecDefaults.encodeBytesToBase64Default(DefaultBase64Codec.INSTANCE, output, 0, 2, null);
    }
}
