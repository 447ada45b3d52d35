package com.garlano.mytunerlib.exceptions.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes the synced exceptions rows older than a time.
 */
public final class ExceptionClearStatement extends SharedSQLiteStatement {

    public ExceptionClearStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM exceptions WHERE hardware_model = 1 AND add_event_reminder < ?";
    }
}
