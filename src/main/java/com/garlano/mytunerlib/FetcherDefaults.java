/*
 * Calls Fetcher.fetch with default-argument substitution. Bit 8 of mask sets text to null, bit 16
 * sets fetchOptions to null, and other bits change nothing; e.g. mask 24 nulls both and mask 8
 * nulls only text. A non-null marker throws.
 */
package com.garlano.mytunerlib;

import android.content.Context;

import java.util.List;

import kotlin.coroutines.Continuation;

public abstract class FetcherDefaults {
    // Applies the default arguments selected by the bit mask
    public static Object fetchWithDefaults(Fetcher fetcher, Context context, int code, List list, String text, FetchOptions fetchOptions, Continuation continuation, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: errorDescription");
        }
        return fetcher.fetch(context, code, list, (mask & 8) != 0 ? null : text, (mask & 16) != 0 ? null : fetchOptions, continuation);
    }
}
