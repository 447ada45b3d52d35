// Stand-in for Firebase Remote Config, which is not served: a key-value store whose values come from
// in-app defaults or from activated (fetched) values. Nothing is fetched here, so it stays empty
// until values are set.
package com.google.firebase.remoteconfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FirebaseRemoteConfig {
    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final int VALUE_SOURCE_REMOTE = 2;

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, String> defaults = new ConcurrentHashMap<>();
    private final Map<String, String> remote = new ConcurrentHashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Replaces the in-app defaults. */
    public void setDefaults(Map<String, String> values) {
        defaults.clear();
        defaults.putAll(values);
    }

    /** Makes fetched values the active remote ones, replacing the previous set. */
    public void activate(Map<String, String> fetched) {
        remote.clear();
        remote.putAll(fetched);
    }

    /** A remote value first, then a default; otherwise the static value "". */
    public FirebaseRemoteConfigValue getValue(String key) {
        String value = remote.get(key);
        if (value != null) return new FirebaseRemoteConfigValue(value, VALUE_SOURCE_REMOTE);
        value = defaults.get(key);
        if (value != null) return new FirebaseRemoteConfigValue(value, VALUE_SOURCE_DEFAULT);
        return new FirebaseRemoteConfigValue("", VALUE_SOURCE_STATIC);
    }

    public String getString(String key) {
        return getValue(key).asString();
    }
}
