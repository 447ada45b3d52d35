/*
 * A Room shared statement that removes every home_screen row whose add_program_reminder equals the
 * bound string, even when several rows match.
 */
package com.garlano.mytunerlib.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes the home_screen rows of a day.
 */
public final class DeleteByProgramReminderQuery extends SharedSQLiteStatement {

    public DeleteByProgramReminderQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM home_screen WHERE add_program_reminder = ?";
    }
}
