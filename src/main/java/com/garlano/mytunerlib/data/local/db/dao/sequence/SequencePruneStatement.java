/*
 * Shared Room statement that deletes sequence rows whose add_program_reminder equals the bound
 * value; binding NULL deletes nothing, since NULL = NULL is not true in SQL.
 */
package com.garlano.mytunerlib.data.local.db.dao.sequence;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes the sequence rows of a day.
 */
public final class SequencePruneStatement extends SharedSQLiteStatement {

    public SequencePruneStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM sequence WHERE add_program_reminder = ?";
    }
}
