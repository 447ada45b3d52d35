/*
 * Supplies Room the SQL for a reusable delete over the suppress table that filters on two columns.
 */
package com.garlano.mytunerlib.suppress.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes the synced suppress rows older than a time.
 */
public final class SuppressClearStatement extends SharedSQLiteStatement {

    public SuppressClearStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // The time test is strict, so a row at exactly the bound time stays; 1 is what the
        // adapters bind when hardwareModel is true.
        return "DELETE FROM suppress WHERE hardware_model = 1 AND add_event_reminder < ?";
    }
}
