/*
 * A Room shared statement that empties the store table, removing every row without any condition
 * or bound argument.
 */
package com.garlano.mytunerlib.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes every store row.
 */
public final class StoreResetStatement extends SharedSQLiteStatement {

    public StoreResetStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM store";
    }
}
