package com.garlano.mytunerlib.exceptions.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes every exceptions row.
 */
public final class ExceptionDeleteAllStatement extends SharedSQLiteStatement {

    public ExceptionDeleteAllStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM exceptions";
    }
}
