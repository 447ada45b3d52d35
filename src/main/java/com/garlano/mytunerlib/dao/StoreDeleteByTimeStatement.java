/*
 * A Room shared statement that deletes store rows whose add_event_reminder equals a bound time.
 */
package com.garlano.mytunerlib.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes the store rows of a time.
 */
public final class StoreDeleteByTimeStatement extends SharedSQLiteStatement {

    public StoreDeleteByTimeStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // IN (?) has a single placeholder, so it matches only the one value bound, just as =
        // would.
        return "DELETE FROM store WHERE add_event_reminder IN (?)";
    }
}
