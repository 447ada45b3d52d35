package com.garlano.mytunerlib.exceptions.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes the exceptions rows of a day.
 */
public final class ExceptionDeleteByProgramReminderStatement extends SharedSQLiteStatement {

    public ExceptionDeleteByProgramReminderStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM exceptions WHERE add_program_reminder = ?";
    }
}
