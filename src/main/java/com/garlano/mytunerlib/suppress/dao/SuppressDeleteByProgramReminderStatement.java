/*
 * Supplies Room a reusable delete of suppress rows whose add_program_reminder text matches
 * exactly.
 */
package com.garlano.mytunerlib.suppress.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes the suppress rows of a day.
 */
public final class SuppressDeleteByProgramReminderStatement extends SharedSQLiteStatement {

    public SuppressDeleteByProgramReminderStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // A row whose column is NULL never matches, even when NULL is bound.
        return "DELETE FROM suppress WHERE add_program_reminder = ?";
    }
}
