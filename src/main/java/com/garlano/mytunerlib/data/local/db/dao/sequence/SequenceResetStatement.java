/*
 * Shared Room statement with no placeholders that empties the sequence table; the table and its
 * schema remain.
 */
package com.garlano.mytunerlib.data.local.db.dao.sequence;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes every sequence row.
 */
public final class SequenceResetStatement extends SharedSQLiteStatement {

    public SequenceResetStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM sequence";
    }
}
