package com.garlano.mytunerlib.service;

import android.content.SharedPreferences;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Holds the preferences key-value store, named by storeName.
 */
public final class PrefsHolder {
    public final Lazy<String> storeName = LazyKt.lazy(() -> "preferences");
    public SharedPreferences store;
}
