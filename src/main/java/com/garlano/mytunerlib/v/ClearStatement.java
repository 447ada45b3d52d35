/*
 * Supplies Room a reusable statement with no arguments that removes every dub row but leaves the
 * table itself.
 */
package com.garlano.mytunerlib.v;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes every dub row.
 */
public final class ClearStatement extends SharedSQLiteStatement {

    public ClearStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM dub";
    }
}
