/*
 * Supplies a shared statement that deletes equalizer rows whose add_program_reminder equals the
 * value the caller binds at index 1.
 */
package com.garlano.mytunerlib.database.room;

import androidx.room.SharedSQLiteStatement;

import com.garlano.mytunerlib.TunesDatabase_Impl;

public final class DeleteByProgramReminderQuery extends SharedSQLiteStatement {
    public DeleteByProgramReminderQuery(TunesDatabase_Impl database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM equalizer WHERE add_program_reminder = ?";
    }
}
