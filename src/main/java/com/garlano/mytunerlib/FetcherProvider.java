/*
 * Hands out the shared DefaultFetcher instance as the Fetcher to use.
 */
package com.garlano.mytunerlib;

import com.garlano.mytunerlib.fetch.DefaultFetcher;

public abstract class FetcherProvider {
    public static final Fetcher getFetcher() {
        return DefaultFetcher.INSTANCE;
    }
}
