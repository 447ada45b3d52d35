package com.garlano.mytunerlib.cache.storage.db.converters;

import com.garlano.mytunerlib.model.ConnectionState;

/**
 * Maps a ConnectionState column to its ConnectionState and back.
 */
public final class ExceptionTypeConverter {

    public static ConnectionState toConnectionState(int value) {
        return new ConnectionState(value);
    }

    public static int fromConnectionState(ConnectionState state) {
        return state.value;
    }
}
