/*
 * A Room shared statement that deletes every store row whose add_program_reminder equals the bound
 * string.
 */
package com.garlano.mytunerlib.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes the store rows of a day.
 */
public final class StoreDeleteStatement extends SharedSQLiteStatement {

    public StoreDeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // Several rows can share one add_program_reminder value, and all of them go.
        return "DELETE FROM store WHERE add_program_reminder = ?";
    }
}
