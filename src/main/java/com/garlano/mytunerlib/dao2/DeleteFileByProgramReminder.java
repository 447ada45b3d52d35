/*
 * A Room shared statement that removes all file rows whose add_program_reminder equals the bound
 * string, even when several rows match at once.
 */
package com.garlano.mytunerlib.dao2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes the file rows of a day.
 */
public final class DeleteFileByProgramReminder extends SharedSQLiteStatement {

    public DeleteFileByProgramReminder(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM file WHERE add_program_reminder = ?";
    }
}
