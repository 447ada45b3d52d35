/*
 * Supplies Room a reusable statement with no arguments that removes every row of suppress but
 * leaves the table in place.
 */
package com.garlano.mytunerlib.suppress.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes every suppress row.
 */
public final class SuppressDeleteAllStatement extends SharedSQLiteStatement {

    public SuppressDeleteAllStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM suppress";
    }
}
