/*
 * Defines three Base64 operations that take Android Base64 flag bits. The nested helpers fill in
 * default arguments before delegating to a codec. A non-null trailing object makes a helper throw
 * before the codec is reached. A mask with bit 2 set replaces the flags, so callers such as
 * XorCodec pass mask 2 to get NO_WRAP output without line breaks.
 */
package de.pellatec.truth;

import android.util.Base64;

public interface Base64Codec {
    /**
     * Encodes raw bytes; flags are Android Base64 constants such as NO_WRAP.
     */
    String encodeBytesToBase64(byte[] input, int flags);

    String encodeStringToBase64(String input, int flags);

    /**
     * Reverses the encoding with the same kind of flag bits and returns the raw bytes.
     */
    byte[] decodeBase64(String input, int flags);

    abstract class Base64CodecDefaults {
        /**
         * The object argument must be null and mask selects which defaults apply, so a call with
         * flags 0 and mask 2 encodes with NO_WRAP.
         */
        public static String encodeBytesToBase64Default(Base64Codec codec, byte[] input, int flags, int mask, Object object) {
            if (object != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: encodeToBase64");
            }
            // Only bit 2 of mask is tested. When it is set, the flags argument is replaced by NO_WRAP
            // whatever was passed, and other mask bits have no effect.
            if ((mask & 2) != 0) {
                flags = Base64.NO_WRAP;
            }
            return codec.encodeBytesToBase64(input, flags);
        }

        public static String encodeStringToBase64Default(Base64Codec codec, String input, int flags, int mask, Object object) {
            if (object != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: encodeToBase64");
            }
            if ((mask & 2) != 0) {
                flags = Base64.NO_WRAP;
            }
            return codec.encodeStringToBase64(input, flags);
        }

        public static byte[] decodeBase64Default(Base64Codec codec, String input, int flags, int mask, Object object) {
            if (object != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: decodeBase64");
            }
            if ((mask & 2) != 0) {
                flags = Base64.NO_WRAP;
            }
            return codec.decodeBase64(input, flags);
        }
    }
}
