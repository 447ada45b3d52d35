package com.garlano.mytunerlib.suppress.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes every suppress row.
 */
public final class SuppressImageDeleteStatement extends SharedSQLiteStatement {

    public SuppressImageDeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM suppress";
    }
}
