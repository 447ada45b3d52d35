/*
 * Loads data by code, list, text and options, and refreshes; the trailing Continuation and Object
 * return follow Kotlin's suspend calling convention.
 */
package com.garlano.mytunerlib;

import android.content.Context;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface Fetcher {
    Object fetch(Context context, int code, List list, String text, FetchOptions fetchOptions, Continuation continuation);

    Object refresh(Context context, Continuation continuation);
}
