/*
 * A Room shared statement that deletes start rows whose add_event_reminder equals a bound time.
 */
package com.garlano.mytunerlib.dao2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes the start rows of a time.
 */
public final class StartDeleteByTimeStatement extends SharedSQLiteStatement {

    public StartDeleteByTimeStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // With only one placeholder, IN (?) compares against a single bound value, the same as =.
        return "DELETE FROM start WHERE add_event_reminder IN (?)";
    }
}
