/*
 * A Room shared statement that empties the start table, deleting every row with no condition or
 * argument.
 */
package com.garlano.mytunerlib.dao2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes every start row.
 */
public final class StartClearStatement extends SharedSQLiteStatement {

    public StartClearStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM start";
    }
}
