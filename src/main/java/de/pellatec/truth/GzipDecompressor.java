package de.pellatec.truth;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;

/**
 * Decompresses a complete gzip byte array into memory and returns all the decompressed bytes.
 */
public abstract class GzipDecompressor {
    public static final byte[] gunzip(byte[] input) throws IOException {
        // The GZIPInputStream constructor reads the gzip header, so input that is not gzip fails
        // here with an IOException.
        GZIPInputStream gzipInputStream = new GZIPInputStream(new ByteArrayInputStream(input));
        byte[] result;
        try {
            result = ByteStreamsKt.readBytes(gzipInputStream);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(gzipInputStream, th);
            }
        }
        CloseableKt.closeFinally(gzipInputStream, null);
        return result;
    }
}
