/*
 * A Room shared statement that deletes all start rows whose add_program_reminder equals the bound
 * string, however many rows share that value.
 */
package com.garlano.mytunerlib.dao2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes the start rows of a day.
 */
public final class StartDeleteByProgramReminderStatement extends SharedSQLiteStatement {

    public StartDeleteByProgramReminderStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM start WHERE add_program_reminder = ?";
    }
}
